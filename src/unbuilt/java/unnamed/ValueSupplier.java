/*
 * Callback that is also a property key and returns a value on demand through get.
 */
package unnamed;

public interface ValueSupplier extends PropertyKey, ActionCallback {

    Object get();

}
