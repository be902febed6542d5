/*
 * Function type that takes no arguments and returns an object from invoke.
 */
package unnamed;

public interface ActionCallback extends FunctionMarker {
    Object invoke();
}
