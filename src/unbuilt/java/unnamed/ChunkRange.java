/*
 * Holds a start index, a size and a KeyValueSource, and the constructor checks that the start is
 * at least 0 and the size at least 1, failing through ArgumentChecks otherwise.
 */
package unnamed;

public final class ChunkRange {
    public final int size;
    public final KeyValueSource source;
    public final int startIndex;

    public ChunkRange(int startIndex, int size, KeyValueSource keyValueSource) {
        this.startIndex = startIndex;
        this.size = size;
        this.source = keyValueSource;
        if (startIndex < 0) {
            ArgumentChecks.fail(ComposeRecomposer.withNumber(startIndex, "startIndex should be >= 0, but was "));
            throw null;
        }
        // Zero is rejected here while a start of 0 is allowed, so a range always covers at least
        // one item.
        if (size <= 0) {
            ArgumentChecks.fail(ComposeRecomposer.withNumber(size, "size should be >0, but was "));
            throw null;
        }
    }
}
