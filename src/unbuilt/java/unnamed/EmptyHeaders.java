/*
 * Singleton header set with no entries: lookups return null, the name set is empty, and names
 * count as case-insensitive.
 */
package unnamed;

import java.util.Set;

public final class EmptyHeaders implements HeaderProvider {
    public static final EmptyHeaders INSTANCE = new EmptyHeaders();

    @Override
    public final void build(Function2 builder) {
        // The builder is cast to EntryVisitor, so passing any other Function2 throws
        // ClassCastException.
        HeadersSupport.forEachEntry(this, (EntryVisitor) builder);
    }

    @Override
    public final String resolve(String name) {
        return null;
    }

    @Override
    public final Set names() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final boolean caseInsensitive() {
        return true;
    }

    @Override
    public final String toString() {
        return "Headers " + EmptySet.INSTANCE;
    }
}
