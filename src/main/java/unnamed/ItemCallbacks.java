/*
 * Declares two callbacks, onItemSelected and onItemChanged, each receiving one int tag.
 */
package unnamed;

public interface ItemCallbacks {
    void onItemSelected(int tag);
    void onItemChanged(int tag);
}
