/*
 * Holds one static state value created from a KeyboardModifiers built with 0.
 */
package unnamed;

public abstract class StateProvider implements ValueSource {
    public static final ValueState provider = ComposeStateKt.stateOf(new KeyboardModifiers(0));
}
