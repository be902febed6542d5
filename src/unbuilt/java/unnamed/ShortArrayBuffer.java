/*
 * Growable short array: ensureCapacity enlarges samples, position reports size as the filled
 * count, and build returns a copy trimmed to that size.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuffer extends PrimitiveArrayAccumulator {
    public short[] samples;
    public int size;

    @Override
    public final Object build() {
        // Returns a new array of exactly size entries, so later writes to samples do not affect
        // it.
        return Arrays.copyOf(this.samples, this.size);
    }

    @Override
    public final void ensureCapacity(int i) {
        short[] sArr = this.samples;
        if (sArr.length < i) {
            // Grows to the larger of the request and double the current length: with length 10, a
            // request of 12 gives 20 and a request of 25 gives 25; a request within the current
            // length changes nothing.
            int length = sArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.samples = Arrays.copyOf(sArr, i);
        }
    }

    @Override
    public final int position() {
        return this.size;
    }
}
