/*
 * Holds a single SharedState, created when the class loads, in a static final field.
 */
package unnamed;

public abstract class SharedInstances {
    public static final SharedState STATE = new SharedState();
}
