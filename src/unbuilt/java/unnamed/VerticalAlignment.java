/*
 * Vertical positioner that places content of size i inside an extent unpacked from j. It keeps
 * margin clear at both edges when the content fits and centers it otherwise. equals, hashCode and
 * toString are all based on alignment and margin.
 */
package unnamed;

public final class VerticalAlignment implements VerticalPositioner {
    public final ev alignment;
    public final int margin;

    public VerticalAlignment(ev alignment, int i) {
        this.alignment = alignment;
        this.margin = i;
    }

    @Override // unnamed.VerticalPositioner
    public final int position(LayoutBounds layoutBounds, long j, int i) {
        // low 32 bits of the packed size
        int i2 = (int) (j & 4294967295L);
        int i3 = this.margin;
        // With extent 100 and margin 10, size 85 is at least 80, so the result is round(7.5) = 8.
        // Size 20 instead clamps alignment.a(20, 100) into [10, 70].
        if (i >= i2 - (i3 * 2)) {
            return Math.round(1.0f * ((i2 - i) / 2.0f));
        }
        return RangeUtils.coerceInInt(this.alignment.a(i, i2), i3, (i2 - i3) - i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VerticalAlignment) {
            VerticalAlignment verticalAlignment = (VerticalAlignment) obj;
            if (this.alignment.equals(verticalAlignment.alignment) && this.margin == verticalAlignment.margin) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.margin) + (Float.hashCode(this.alignment.a) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Vertical(alignment=");
        sb.append(this.alignment);
        sb.append(", margin=");
        return Builders.appendClosing(sb, this.margin, ')');
    }
}
