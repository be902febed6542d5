/*
 * A node that handles dismissal through a PropertyScope, with swipe and dismiss both off by
 * default.
 */
package unnamed;

public interface Dismissible extends BaseNode {
    void onDismiss(PropertyScope propertyScope);

    default boolean isSwipeEnabled() {
        return false;
    }

    default boolean isDismissEnabled() {
        return false;
    }
}
