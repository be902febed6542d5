/*
 * Iterator that yields chars from first toward last in steps of step, boxing each as a Character;
 * a range that starts past last for the step's sign begins already exhausted.
 */
package unnamed;

import java.util.Iterator;

public final class CharRange implements Iterator, RangeMarker {

    public int nextValue;
    public final int last;
    public boolean hasMore;
    public final int step;

    public CharRange(char first, char last, int step) {
        this.step = step;
        this.last = last;
        boolean inRange = step > 0 ? ComparisonUtils.compare(first, last) <= 0 : ComparisonUtils.compare(first, last) >= 0;
        this.hasMore = inRange;
        this.nextValue = inRange ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Object next() {
        int value = nextValue;
        // Reaching last ends the iteration, so 'a' to 'c' with step 1 yields a, b, c; a further
        // call then goes through ClientFlags.fail() and returns null.
        if (value == last) {
            if (!hasMore) {
                ClientFlags.fail();
                return null;
            }
            hasMore = false;
        } else {
            nextValue += step;
        }
        return (char) value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
