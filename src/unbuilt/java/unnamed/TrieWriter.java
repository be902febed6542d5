/*
 * Serializes a sorted range of byte keys into a trie of 32-bit words, and offers lazily created
 * shared executors. writeTrie recurses on sibling ranges. Each node starts with a header word,
 * which is a positive range count for a select node or minus the shared length for a scan node,
 * followed by the result index of a key ending at that node, or -1. A slot holds either a key's
 * result value inline or a child link, which is the negated absolute word offset of the child.
 * Children go into a separate writer that is appended after the parent.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public abstract class TrieWriter {
    public static void writeTrie(long trieOffset, ByteBufferWriter writer, int entryIndexInKeyBytes, ArrayList keys, int firstSiblingIndex, int pastLastSiblingIndex, ArrayList result) {
        // An empty range, where first is not below past-last, skips to the failed requirement at
        // the end.
        if (firstSiblingIndex < pastLastSiblingIndex) {
            for (int i = firstSiblingIndex; i < pastLastSiblingIndex; i++) {
                // Every key in the range must be at least entryIndexInKeyBytes long; otherwise the
                // requirement fails and nothing is written.
                if (((BitmapItem) keys.get(i)).getLength() < entryIndexInKeyBytes) {
                    Errors.failArgument("Failed requirement.");
                    return;
                }
            }

            BitmapItem firstKey = (BitmapItem) keys.get(firstSiblingIndex);
            BitmapItem lastKey = (BitmapItem) keys.get(pastLastSiblingIndex - 1);
            int prefixIndex;

            // A key that ends at this byte is the prefix value of the node
            if (entryIndexInKeyBytes == firstKey.getLength()) {
                // In a sorted range, a key that ends exactly here sorts first. Its result becomes
                // the node's prefix index and the key is dropped from the range.
                prefixIndex = ((Number) result.get(firstSiblingIndex)).intValue();
                firstSiblingIndex++;
                firstKey = (BitmapItem) keys.get(firstSiblingIndex);
            } else {
                prefixIndex = -1;
            }

            // If the first and last keys differ at this byte, the range branches and a select node
            // is written; otherwise every key shares the byte and a scan node follows.
            if (firstKey.byteAt(entryIndexInKeyBytes) != lastKey.byteAt(entryIndexInKeyBytes)) {
                // Select node: one entry per distinct byte
                int rangeCount = 1;
                for (int i = firstSiblingIndex + 1; i < pastLastSiblingIndex; i++) {
                    if (((BitmapItem) keys.get(i - 1)).byteAt(entryIndexInKeyBytes) != ((BitmapItem) keys.get(i)).byteAt(entryIndexInKeyBytes)) {
                        rangeCount++;
                    }
                }

                // Children begin after this node's words: two header ints plus two ints per range,
                // one byte and one value or link. Counted in ints, writer at byte 40, trieOffset
                // 100 and 3 ranges give 10 + 100 + 2 + 6 = 118.
                long childNodesOffset = writer.position / 4L + trieOffset + 2L + rangeCount * 2;

                writer.writeInt(rangeCount);
                writer.writeInt(prefixIndex);

                // The distinct bytes are written in key order, each as an unsigned value 0 to 255.
                for (int i = firstSiblingIndex; i < pastLastSiblingIndex; i++) {
                    byte rangeByte = ((BitmapItem) keys.get(i)).byteAt(entryIndexInKeyBytes);
                    if (i == firstSiblingIndex || rangeByte != ((BitmapItem) keys.get(i - 1)).byteAt(entryIndexInKeyBytes)) {
                        writer.writeInt(rangeByte & 0xff);
                    }
                }

                ByteBufferWriter childWriter = new ByteBufferWriter();

                int rangeEnd;
                // Second pass: each run of keys sharing this byte gets one word, in the same order
                // as the bytes above.
                for (int rangeStart = firstSiblingIndex; rangeStart < pastLastSiblingIndex; rangeStart = rangeEnd) {
                    byte rangeByte = ((BitmapItem) keys.get(rangeStart)).byteAt(entryIndexInKeyBytes);
                    rangeEnd = rangeStart + 1;
                    while (rangeEnd < pastLastSiblingIndex && rangeByte == ((BitmapItem) keys.get(rangeEnd)).byteAt(entryIndexInKeyBytes)) {
                        rangeEnd++;
                    }

                    // A run of one key that ends right after this byte stores its result inline;
                    // any other run becomes a child node.
                    if (rangeStart + 1 == rangeEnd && entryIndexInKeyBytes + 1 == ((BitmapItem) keys.get(rangeStart)).getLength()) {
                        writer.writeInt(((Number) result.get(rangeStart)).intValue());
                    } else {
                        // The link is taken before the recursive call, which writes the child at
                        // exactly this childWriter position. For example, childWriter at byte 8
                        // and childNodesOffset 118 give -120.
                        writer.writeInt((int) (childWriter.position / 4L + childNodesOffset) * -1);
                        writeTrie(childNodesOffset, childWriter, entryIndexInKeyBytes + 1, keys, rangeStart, rangeEnd, result);
                    }
                }

                // Children are appended only after all of this node's words, which is where
                // childNodesOffset expected them.
                writer.append(childWriter);
                return;
            }

            // Scan node: the shared prefix of all keys in range
            int subTrieLength = Math.min(firstKey.getLength(), lastKey.getLength());
            int len = 0;
            for (int i = entryIndexInKeyBytes; i < subTrieLength && firstKey.byteAt(i) == lastKey.byteAt(i); i++) {
                len++;
            }

            // Children begin after two header ints, len byte words and one value or link word.
            long childNodesOffset = writer.position / 4L + trieOffset + 2L + len + 1L;

            // The negated length marks a scan node, as opposed to the positive range count of a
            // select node.
            writer.writeInt(-len);
            writer.writeInt(prefixIndex);
            int prefixEnd = entryIndexInKeyBytes + len;
            for (int i = entryIndexInKeyBytes; i < prefixEnd; i++) {
                writer.writeInt(firstKey.byteAt(i) & 0xff);
            }

            // A single remaining key must end exactly after the shared bytes, and its result is
            // stored inline; otherwise the state check fails.
            if (firstSiblingIndex + 1 == pastLastSiblingIndex) {
                if (prefixEnd == ((BitmapItem) keys.get(firstSiblingIndex)).getLength()) {
                    writer.writeInt(((Number) result.get(firstSiblingIndex)).intValue());
                    return;
                }
                Errors.failState("Check failed.");
                return;
            }

            // The remaining bytes of the range go into one child node at childNodesOffset,
            // continuing from prefixEnd.
            ByteBufferWriter subTrieWriter = new ByteBufferWriter();
            writer.writeInt((int) (subTrieWriter.position / 4L + childNodesOffset) * -1);
            writeTrie(childNodesOffset, subTrieWriter, prefixEnd, keys, firstSiblingIndex, pastLastSiblingIndex, result);
            writer.append(subTrieWriter);
            return;
        }
        // Reached only for an empty range.
        Errors.failArgument("Failed requirement.");
    }

    /**
     * Lazy singleton: a fast unsynchronized read, then a second check under the class lock, so
     * threads that race here create only one instance.
     */
    public static SharedExecutor getSharedExecutor() {
        if (SharedExecutor.instance != null) {
            return SharedExecutor.instance;
        }
        synchronized (SharedExecutor.class) {
            if (SharedExecutor.instance == null) {
                SharedExecutor.instance = new SharedExecutor(0);
            }
        }
        return SharedExecutor.instance;
    }

    /**
     * Same pattern for the background executor, locked on its own class.
     */
    public static BackgroundExecutor getBackgroundExecutor() {
        if (BackgroundExecutor.instance != null) {
            return BackgroundExecutor.instance;
        }
        synchronized (BackgroundExecutor.class) {
            if (BackgroundExecutor.instance == null) {
                BackgroundExecutor.instance = new BackgroundExecutor(0);
            }
        }
        return BackgroundExecutor.instance;
    }

    /**
     * Same pattern; the instance is kept in SwitchingExecutor.mainInstance.
     */
    public static SwitchingExecutor getSwitchingExecutor() {
        if (SwitchingExecutor.mainInstance != null) {
            return SwitchingExecutor.mainInstance;
        }
        synchronized (SwitchingExecutor.class) {
            if (SwitchingExecutor.mainInstance == null) {
                SwitchingExecutor.mainInstance = new SwitchingExecutor();
            }
        }
        return SwitchingExecutor.mainInstance;
    }

    public static MainThreadExecutor getMainExecutor() {
        if (MainExecutorHolder.instance != null) {
            return MainExecutorHolder.instance;
        }
        synchronized (MainExecutorHolder.class) {
            if (MainExecutorHolder.instance == null) {
                // The Handler is bound to the main Looper.
                MainExecutorHolder.instance = new MainThreadExecutor(new Handler(Looper.getMainLooper()));
            }
        }
        return MainExecutorHolder.instance;
    }
}
