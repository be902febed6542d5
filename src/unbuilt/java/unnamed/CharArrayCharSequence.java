/*
 * Presents a char array as a CharSequence whose length is the mutable end field, which starts at
 * the array length. subSequence and toString both pass the array and a range capped at end to
 * IntParser.k.
 */
package unnamed;

public final class CharArrayCharSequence implements CharSequence {
    public final char[] chars;
    /**
     * Lowering end shortens length() and the text toString covers, but charAt still indexes the
     * whole array.
     */
    public int end;

    public CharArrayCharSequence(char[] chars) {
        this.chars = chars;
        this.end = chars.length;
    }

    @Override
    public final char charAt(int index) {
        return this.chars[index];
    }

    @Override
    public final int length() {
        return this.end;
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        int min = Math.min(end, this.end);
        return IntParser.k(this.chars, start, min);
    }

    @Override
    public final String toString() {
        int length = this.end;
        return IntParser.k(this.chars, 0, Math.min(length, length));
    }
}
