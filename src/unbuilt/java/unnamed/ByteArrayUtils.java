/*
 * Helpers that concatenate byte arrays and XOR two equal-length ranges, from arrays or
 * ByteBuffers, reporting bad sizes or ranges through raise calls before any copying starts.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteArrayUtils {
    public static final int DEFAULT_VALUE = 0;

    public static byte[] concat(byte[]... arrays) {
        int total = 0;

        for (byte[] array : arrays) {
            // Written as a subtraction so the check cannot overflow itself: with total
            // 2,147,483,000 and a 1,000-byte array, 2,147,483,647 - 1,000 is below total, so the
            // array is rejected.
            if (total > Integer.MAX_VALUE - array.length) {
                Coroutines.raise("exceeded size limit");
                return null;
            }
            total += array.length;
        }

        byte[] output = new byte[total];
        int position = 0;

        for (byte[] array : arrays) {
            System.arraycopy(array, 0, output, position, array.length);
            position += array.length;
        }

        return output;
    }

    public static final void xorBuffers(ByteBuffer result, ByteBuffer x, ByteBuffer y, int length) {
        // The relative get and put calls below advance the positions of all three buffers by
        // length, so each buffer must have that many bytes remaining.
        if (length < 0 || x.remaining() < length || y.remaining() < length || result.remaining() < length) {
            Check.raise("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
            return;
        }

        for (int i = 0; i < length; ++i) {
            byte xi = x.get();
            byte yi = y.get();
            result.put((byte) (xi ^ yi));
        }
    }

    public static final byte[] xorBytesAt(int xOffset, int yOffset, int length, byte[] x, byte[] y) {
        // Subtracting length from the array size avoids overflow in offset plus length; x of 10
        // bytes, length 4 and xOffset 7 gives 6 < 7, so the call is rejected.
        if (length < 0 || x.length - length < xOffset || y.length - length < yOffset) {
            Check.raise("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
            return null;
        }

        byte[] output = new byte[length];

        for (int i = 0; i < length; ++i) {
            byte xi = x[xOffset + i];
            byte yi = y[yOffset + i];
            output[i] = (byte) (xi ^ yi);
        }

        return output;
    }

    public static final byte[] xorBytes(byte[] x, byte[] y) {
        if (x.length == y.length) {
            return xorBytesAt(0, 0, x.length, x, y);
        } else {
            Check.raise("The lengths of x and y should match.");
            return null;
        }
    }
}
