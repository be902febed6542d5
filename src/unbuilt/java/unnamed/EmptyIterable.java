package unnamed;

import java.util.Iterator;

/**
 * An Iterable whose iterator() always returns the shared eu5.a instance.
 */
public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return eu5.a;
    }
}
