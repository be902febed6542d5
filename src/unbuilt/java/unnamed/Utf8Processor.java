/*
 * UTF-8 helpers: a shared encoder chosen by platform, a counter that predicts how many bytes a
 * String encodes to, and packers that fold up to three bytes of an unfinished multi-byte sequence
 * into one int, or return -1 when the bytes fail the range checks.
 */
package unnamed;

public abstract class Utf8Processor {
    /**
     * Uses Utf8Encoder(1) only when both UnsafeAccess checks pass and the platform is not Android;
     * otherwise it uses Utf8Encoder(0).
     */
    public static final Utf8Encoder DEFAULT_PROCESSOR =
            (UnsafeAccess.BUFFER_SUPPORTED && UnsafeAccess.ARRAY_SUPPORTED && !PlatformInfo.isAndroid()) ? new Utf8Encoder(1) : new Utf8Encoder(0);

    // Counts the UTF-8 encoded length of the string, rejecting unpaired surrogates.
    public static int encodedLength(String sequence) {
        // Counting starts at one byte per char and adds extra bytes: +1 for chars from 128 to 2047
        // and +2 for chars from 2048, so a surrogate pair totals 4 for its two chars. For a string
        // of one ASCII char, one accented Latin char, one euro sign and one emoji (5 chars), the
        // count is 5 + 1 + 2 + 2 = 10.
        int codepointCount = sequence.length();
        int countAscii = 0;
        while (countAscii < codepointCount && sequence.charAt(countAscii) < 128) {
            countAscii++;
        }
        int bytes = codepointCount;
        while (countAscii < codepointCount) {
            char c = sequence.charAt(countAscii);
            if (c < 2048) {
                bytes += (127 - c) >>> 31;
                countAscii++;
                continue;
            }
            // Once a char at or above 2048 is found, this inner loop handles the rest of the
            // string and the break ends the outer loop.
            int slen = sequence.length();
            while (countAscii < slen) {
                char ch = sequence.charAt(countAscii);
                if (ch < 2048) {
                    bytes += (127 - ch) >>> 31;
                } else {
                    bytes += 2;
                    if ('\ud800' <= ch && ch <= '\udfff') {
                        // A valid pair yields a code point of at least 65536, and the extra
                        // increment then skips its low surrogate.
                        if (Character.codePointAt(sequence, countAscii) < 65536) {
                            throw new InvalidSurrogateException(countAscii, slen);
                        }
                        countAscii++;
                    }
                }
                countAscii++;
            }
            break;
        }
        // The sum can leave int range only by wrapping, and a wrapped total lands below the char
        // count; the message adds 2^32 to show the true length.
        if (bytes < codepointCount) {
            throw new IllegalArgumentException(
                    "UTF-8 length does not fit in int: " + (bytes + (1L << 32)));
        }
        return bytes;
    }

    // Packs the bytes of an incomplete trailing sequence, or returns -1 if they are malformed.
    public static int partialCodePoint(byte[] arr, int i1, int i2) {
        // i1 indexes the byte after the lead byte, and i2 - i1 is the number of continuation bytes
        // that follow, from 0 to 2; any other count throws AssertionError. As signed bytes, the
        // lead must be at most -12 and each continuation at most -65. For example, lead -30
        // followed by -126 packs to -30 ^ (-126 << 8) = 32226.
        int i = i1 - 1;
        byte b = arr[i];
        switch (i2 - i1) {
            case 0:
                if (b <= -12) {
                    return b;
                }
                return -1;
            case 1:
                int i6 = arr[i1];
                if (b <= -12 && i6 <= -65) {
                    return b ^ (i6 << 8);
                }
                return -1;
            case 2:
                int i7 = arr[i1];
                int i8 = arr[i1 + 1];
                if (b <= -12 && i7 <= -65 && i8 <= -65) {
                    return (b ^ (i7 << 8)) ^ (i8 << 16);
                }
                return -1;
            default:
                throw new AssertionError();
        }
    }

    /**
     * Same check and packing as the one-continuation case of partialCodePoint, with the values
     * passed in directly.
     */
    public static int twoByteSequence(int i1, int i2) {
        if (i1 <= -12 && i2 <= -65) {
            return i1 ^ (i2 << 8);
        }
        return -1;
    }

    /**
     * Same as the two-continuation case of partialCodePoint, with the third value packed into bits
     * 16 and up.
     */
    public static int threeByteSequence(int i1, int i2, int i3) {
        if (i1 <= -12 && i2 <= -65 && i3 <= -65) {
            return (i1 ^ (i2 << 8)) ^ (i3 << 16);
        }
        return -1;
    }
}
