/*
 * Measures and writes the UTF-8 form of Java strings, and packs the bytes of a truncated UTF-8
 * sequence found at a buffer's end. encodeUtf8Into writes into a caller array and returns the end
 * position, while utf8Length computes that byte count in advance. partialCodePoint and partialPair
 * check lead and continuation bytes by their signed values. An unpaired surrogate raises
 * MalformedInputException in both the encoder and the length counter.
 */
package unnamed;

public abstract class Utf8Codec {
    public static final ObjectPool bufferPool;

    static {
        if (DebugFlags.enabled && DebugFlags.verbose) {
            int value = ResourceIds.value;
        }
        bufferPool = new ObjectPool(26);
    }

    // Packs the bytes of an incomplete UTF-8 sequence ending at limit, or -1 if they are malformed.
    public static int partialCodePoint(byte[] bytes, int index, int limit) {
        int result;
        int remaining = limit - index;
        byte first = bytes[index - 1];
        // remaining counts the bytes after the lead byte at index - 1. Only 0, 1 or 2 are valid;
        // any other count raises AssertionError.
        switch (remaining) {
            case 0: {
                // As a signed byte, a lead above -12 (0xF4) is either ASCII or not a valid UTF-8
                // lead.
                if (first > -12) {
                    result = -1;
                    break;
                }
                result = first;
                break;
            }
            case 1: {
                result = Utf8Codec.partialPair(first, bytes[index]);
                break;
            }
            case 2: {
                byte second = bytes[index];
                byte third = bytes[index + 1];
                // Continuation bytes 0x80..0xBF are -128..-65 when signed, so any byte above -65
                // fails.
                if (first > -12 || second > -65 || third > -65) {
                    result = -1;
                    break;
                }
                // The lead goes in the low byte with the next bytes 8 and 16 bits above it. The
                // sign-extended bytes are combined with XOR.
                result = third << 16 ^ (second << 8 ^ first);
                break;
            }
            default: {
                throw new AssertionError();
            }
        }
        return result;
    }

    /**
     * Fast path: copies leading ASCII chars one byte each and stops at a non-ASCII char, the end
     * of the text or the end of space. An all-ASCII text that fits returns offset + charCount.
     */
    public static int encodeUtf8Into(String text, byte[] bytes, int offset, int length) {
        int charCount = text.length();
        int index = 0;
        int limit;
        while (true) {
            limit = offset + length;
            if (index >= charCount) {
                break;
            }
            int pos = index + offset;
            if (pos >= limit) {
                break;
            }
            char c = text.charAt(index);
            if (c >= '\u0080') {
                break;
            }
            bytes[pos] = (byte) c;
            ++index;
        }
        if (index == charCount) {
            return offset + charCount;
        }
        int pos = offset + index;
        for (; index < charCount; index++) {
            char c = text.charAt(index);
            // Example: é (U+00E9) becomes 0xC3 0xA9. 0xE9 >>> 6 is 3, and the byte cast drops the
            // 0x300 bits of 0x3C3.
            if (c < '\u0080' && pos < limit) {
                bytes[pos] = (byte) c;
                pos++;
            } else if (c < '\u0800' && pos <= limit - 2) {
                bytes[pos] = (byte) (c >>> 6 | 0x3c0);
                bytes[pos + 1] = (byte) (c & 0x3f | 0x80);
                pos += 2;
            } else {
                // Reached for any surrogate, or when fewer than 3 bytes remain. If 4 or more bytes
                // are free, a valid pair is written as 4 bytes and both chars are consumed.
                if (c >= '\ud800' && c <= '\udfff' || pos > limit - 3) {
                    if (pos <= limit - 4) {
                        int next = index + 1;
                        if (next != text.length()) {
                            char low = text.charAt(next);
                            if (Character.isSurrogatePair(c, low)) {
                                int last = pos + 3;
                                int codePoint = Character.toCodePoint(c, low);
                                // Example: U+1F600 writes 0xF0 0x9F 0x98 0x80.
                                bytes[pos] = (byte) (codePoint >>> 18 | 0xf0);
                                bytes[pos + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                                bytes[pos + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                                pos += 4;
                                bytes[last] = (byte) (codePoint & 0x3f | 0x80);
                                index = next;
                                continue;
                            }
                            index = next;
                        }
                        throw new MalformedInputException(--index, charCount);
                    }
                    // With fewer than 4 bytes free, an unpaired surrogate still throws. Otherwise
                    // the lack of space goes to ErrorReporter and the method returns 0 instead of
                    // a position.
                    if (c >= '\ud800' && c <= '\udfff') {
                        int next = index + 1;
                        if (next == text.length() || !Character.isSurrogatePair(c, text.charAt(next))) {
                            throw new MalformedInputException(index, charCount);
                        }
                    }
                    ErrorReporter.report(c, pos);
                    return 0;
                }
                // Three-byte form for U+0800..U+FFFF outside the surrogate range. For example, €
                // (U+20AC) gives 0xE2 0x82 0xAC.
                bytes[pos] = (byte) (c >>> 12 | 0x1e0);
                bytes[pos + 1] = (byte) (c >>> 6 & 0x3f | 0x80);
                bytes[pos + 2] = (byte) (c & 0x3f | 0x80);
                pos += 3;
            }
        }
        return pos;
    }

    public static int partialPair(int first, int second) {
        if (first <= -12 && second <= -65) {
            return first ^ second << 8;
        }
        return -1;
    }

    /**
     * Starts from the char count, one byte each, and adds the extra bytes: one for U+0080..U+07FF
     * and two for other chars. A surrogate pair also adds two, giving four bytes for two chars.
     * Example: "hé€" gives 3 + 1 + 2 = 6.
     */
    public static int utf8Length(String text) {
        int charCount = text.length();
        int extra = 0;
        int index = 0;
        while (index < charCount && text.charAt(index) < '\u0080') {
            ++index;
        }
        int total = charCount;
        while (index < charCount) {
            char c = text.charAt(index);
            if (c < '\u0800') {
                // (127 - c) >>> 31 is 1 exactly when c is above 127, which adds the second byte
                // without a branch.
                total += 127 - c >>> 31;
                ++index;
                continue;
            }
            int length = text.length();
            for (; index < length; index++) {
                char c1 = text.charAt(index);
                if (c1 < '\u0800') {
                    extra += 127 - c1 >>> 31;
                } else {
                    extra += 2;
                    if (c1 >= '\ud800' && c1 <= '\udfff') {
                        // codePointAt returns an unpaired surrogate as itself, a value below
                        // 65536, and that case is rejected.
                        if (Character.codePointAt(text, index) < 65536) {
                            throw new MalformedInputException(index, length);
                        }
                        ++index;
                    }
                }
            }
            total += extra;
            break;
        }
        // A smaller total than the char count means the int overflowed.
        if (total < charCount) {
            // Adding 2^32 recovers the real length for the message. For example, a total that
            // wrapped to -2 reports 4294967294.
            String message = "UTF-8 length does not fit in int: " + (total + 4294967296L);
            throw new IllegalArgumentException(message);
        }
        return total;
    }
}
