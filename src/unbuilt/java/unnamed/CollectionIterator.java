/*
 * Walks a CompactHashedMap by slot index from 0 to size minus 1, returning the key, an ElementView
 * for the slot, or the value, as type selects. The map's metadata count is captured at
 * construction and compared on each next() and remove(). A change made other than through this
 * iterator therefore makes those calls fail.
 */
package unnamed;

import java.util.Iterator;

// Iterator over the keys (mode 0), entries (mode 1) or values (any other mode) of a CompactHashedMap
public final class CollectionIterator implements Iterator {
    public final int type; // 0 = keys, 1 = entries, otherwise values
    public final CompactHashedMap source; // maps indices to elements
    public final CompactHashedMap collection; // underlying collection
    public int modCount; // expected modCount
    public int nextIndex; // current index for next() (-1 if done)
    public int lastReturned; // index for lastReturned (-1 if none)

    public CollectionIterator(final CompactHashedMap collection, final int type) {
        this.type = type;
        this.source = collection;
        this.collection = collection;
        this.modCount = collection.metadata;
        // An empty map starts at -1, so hasNext() is false before any call.
        this.nextIndex = collection.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }

    @Override
    public final boolean hasNext() {
        return (this.nextIndex >= 0);
    }

    @Override
    public final Object next() {
        Object element;
        if (this.collection.metadata != this.modCount) {
            Check.fail();
            element = null;
        } else if (!hasNext()) {
            ClientFlags.fail();
            element = null;
        } else {
            this.lastReturned = this.nextIndex;
            switch (this.type) {
                case 0: {
                    element = this.source.keysArray()[this.lastReturned];
                    break;
                }
                case 1: {
                    element = new ElementView(this.source, this.lastReturned);
                    break;
                }
                default: {
                    element = this.source.valuesArray()[this.lastReturned];
                    break;
                }
            }
            int nextIndex = this.nextIndex + 1;
            // Once the index reaches size it becomes -1. With size 3, returning slot 2 gives a
            // next index of 3, which is stored as -1.
            if (nextIndex >= this.collection.size) {
                nextIndex = -1;
            }
            this.nextIndex = nextIndex;
        }
        return element;
    }

    @Override
    public final void remove() {
        if (this.collection.metadata != this.modCount) {
            Check.fail();
        } else {
            ArgumentChecks.checkState("no calls to next() since the last call to remove()", this.lastReturned >= 0);
            // The expected count is advanced by 32 before the removal. The check on the following
            // call passes only if the map's remove moves metadata by that same amount.
            this.modCount += 32;
            this.collection.remove(this.collection.keysArray()[this.lastReturned]);
            this.nextIndex--;
            this.lastReturned = -1;
        }
    }
}
