/*
 * Iterates the entries of two map kinds that each keep a fixed part plus an overflow map. Variant
 * 0 reads a SmallMap's entries list; any other variant reads an ArrayMap's slots up to its size.
 * index walks the fixed part first; once past it, calls go to the overflow map's entry-set
 * iterator. remove() deletes the entry last returned, from whichever part it came.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public boolean canRemove;
    public Iterator overflowIterator;
    public final int variant;
    public final AbstractMap map;
    public int index;

    public MapEntryIterator(AbstractMap map, int i) {
        this.variant = i;
        this.map = map;
        // Starting at -1 makes the first next() read position 0.
        this.index = -1;
    }

    /**
     * Both overflow helpers create the overflow iterator on first use and return that same one
     * afterwards, so overflow progress is kept across calls.
     */
    public Iterator smallMapOverflow() {
        if (this.overflowIterator == null) {
            this.overflowIterator = ((SmallMap) this.map).overflow.entrySet().iterator();
        }
        return this.overflowIterator;
    }

    public Iterator arrayMapOverflow() {
        if (this.overflowIterator == null) {
            this.overflowIterator = ((ArrayMap) this.map).overflow.entrySet().iterator();
        }
        return this.overflowIterator;
    }

    @Override
    public final boolean hasNext() {
        switch (this.variant) {
            case 0: {
                int i = this.index + 1;
                SmallMap smallMap = (SmallMap) this.map;
                // isEmpty is checked first, so an empty overflow map never has its iterator
                // created.
                return !(i >= smallMap.entries.size()
                        && (smallMap.overflow.isEmpty() || !smallMapOverflow().hasNext()));
            }
            default: {
                int i = this.index + 1;
                ArrayMap arrayMap = (ArrayMap) this.map;
                return !(i >= arrayMap.size && (arrayMap.overflow.isEmpty() || !arrayMapOverflow().hasNext()));
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.variant) {
            case 0: {
                this.canRemove = true;
                int i = ++this.index;
                SmallMap smallMap = (SmallMap) this.map;
                return i < smallMap.entries.size()
                        ? (Map.Entry) smallMap.entries.get(this.index)
                        : (Map.Entry) smallMapOverflow().next();
            }
            default: {
                this.canRemove = true;
                int i = this.index + 1;
                this.index = i;
                ArrayMap arrayMap = (ArrayMap) this.map;
                return i < arrayMap.size ? (SlotEntry) arrayMap.slots[i] : (Map.Entry) arrayMapOverflow().next();
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.variant) {
            case 0: {
                SmallMap smallMap = (SmallMap) this.map;
                // remove() is allowed once per next(); a second call, or one before any next(),
                // goes to Check.fail.
                if (this.canRemove) {
                    this.canRemove = false;
                    int stamp = SmallMap.modCount;
                    smallMap.checkModification();
                    if (this.index < smallMap.entries.size()) {
                        // Decrementing index after removing at it makes the following next() read
                        // the same position again. For example, removing at 3 leaves index 2, and
                        // next() moves back to 3.
                        smallMap.removeAt(this.index--);
                    } else {
                        smallMapOverflow().remove();
                    }
                } else {
                    Check.fail("remove() was called before next()");
                }
                return;
            }
            default: {
                ArrayMap arrayMap = (ArrayMap) this.map;
                if (this.canRemove) {
                    this.canRemove = false;
                    int stamp = ArrayMap.modCount;
                    arrayMap.checkModification();
                    int i = this.index;
                    if (i < arrayMap.size) {
                        this.index = i - 1;
                        arrayMap.removeAt(i);
                    } else {
                        arrayMapOverflow().remove();
                    }
                } else {
                    Check.fail("remove() was called before next()");
                }
                return;
            }
        }
    }
}
