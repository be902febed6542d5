/*
 * Fixed ten-slot int store that tracks which slots were set in a bitmask.
 */
package unnamed;

public final class SparseIntSlots {
    public final int[] values = new int[10];
    public int flags;

    public final void setValue(final int offset, final int value) {
        if (offset >= 0 && offset < values.length) {
            // Bit n of flags marks slot n as set; offsets outside 0..9 are ignored entirely.
            flags = 1 << offset | flags;
            values[offset] = value;
        }
    }

    public final int getAlternateValue() {
        // 65535 is returned until slot 7 has been set, even if 0 was stored there.
        if ((flags & 128) != 0) {
            return values[7];
        }
        return 65535;
    }
}
