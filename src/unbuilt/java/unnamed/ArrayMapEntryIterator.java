/*
 * Walks an ArrayMap's slots by position and returns itself as the Map.Entry for the current slot,
 * so no entry object is made per step. next moves index forward and marks the entry valid. getKey,
 * getValue, setValue, equals and hashCode read the map at index, and without a valid current entry
 * they call CoroutineErrors.fail with a message about retained entries. remove deletes the current
 * slot and steps index and endIndex back by one, so iteration goes on with the element that moved
 * into that slot.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ArrayMapEntryIterator implements Iterator, Map.Entry {

    /**
     * Position of the current entry; it starts at -1 so the first next() moves it to 0.
     */
    public int index;
    /**
     * Last usable position, which is size minus one at creation; remove lowers it so hasNext keeps
     * matching the shrinking map.
     */
    public int endIndex;
    /**
     * True only between a next() and the following remove(); it guards entry access and blocks a
     * second remove of the same slot.
     */
    public boolean valid;
    public final ArrayMap map;

    public ArrayMapEntryIterator(ArrayMap arraymap) {
        map = arraymap;
        endIndex = arraymap.size - 1;
        index = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (valid) {
            if (!(obj instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) obj;
            return ComparisonUtils.equal(entry.getKey(), map.keyAt(index)) && ComparisonUtils.equal(entry.getValue(), map.valueAt(index));
        } else {
            CoroutineErrors.fail("This container does not support retaining Map.Entry objects");
            return false;
        }
    }

    @Override
    public final Object getKey() {
        if (valid) {
            return map.keyAt(index);
        }
        CoroutineErrors.fail("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final Object getValue() {
        if (valid) {
            return map.valueAt(index);
        }
        CoroutineErrors.fail("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final boolean hasNext() {
        // Example: for size 3, endIndex is 2, so next succeeds while index is -1, 0 or 1 and stops
        // once index reaches 2.
        return index < endIndex;
    }

    @Override
    public final int hashCode() {
        if (valid) {
            Object obj = map.keyAt(index);
            Object obj1 = map.valueAt(index);
            int k, l;
            if (obj == null)
                k = 0;
            else
                k = obj.hashCode();
            if (obj1 == null)
                l = 0;
            else
                l = obj1.hashCode();
            // Follows the Map.Entry hash rule: the key hash XOR the value hash, with null counting
            // as 0.
            return k ^ l;
        }
        CoroutineErrors.fail("This container does not support retaining Map.Entry objects");
        return 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            index++;
            valid = true;
            // The returned entry is the iterator itself, so an entry kept after a later next()
            // reports the new position, not the old one.
            return this;
        } else {
            ClientFlags.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        if (!valid) {
            throw new IllegalStateException();
        } else {
            // Removing at index shifts later slots down by one, and stepping index back makes the
            // next call land on the shifted element. Example: removing at index 1 of size 3 leaves
            // index 0 and endIndex 1.
            map.removeAt(index);
            index--;
            endIndex--;
            valid = false;
            return;
        }
    }

    @Override
    public final Object setValue(Object obj) {
        if (valid) {
            return map.setValueAt(index, obj);
        }
        CoroutineErrors.fail("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
