/*
 * Computes a horizontal offset for content inside the available width from a bias: it centers
 * content that does not fit and otherwise clamps the bias offset so the content stays inside.
 */
package unnamed;

public final class HorizontalAlignment implements AlignmentStrategy {
    public final HorizontalBias bias;

    public HorizontalAlignment(HorizontalBias horizontalBias) {
        this.bias = horizontalBias;
    }

    @Override
    public final int align(Measurable measurable, long j, int i, LayoutDirection layoutDirection) {
        float f;
        // The available width sits in the high 32 bits of the packed long j.
        int i2 = (int) (j >> 32);
        // Content as wide as or wider than the space is centered. Width 100 with content 120 gives
        // round(1 × -10) = -10. The signed zero in f leaves the factor at 1 for both directions.
        if (i >= i2) {
            if (layoutDirection == LayoutDirection.Ltr) {
                f = 0.0f;
            } else {
                f = -0.0f;
            }
            return Math.round((1.0f + f) * ((i2 - i) / 2.0f));
        }
        // Otherwise the bias offset is clamped to 0..(width - content). For example, width 100 and
        // content 40 limit it to 0..60.
        return RangeUtils.coerceInInt(this.bias.computeOffset(i, i2, layoutDirection), 0, i2 - i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalAlignment)) {
            return false;
        }
        HorizontalAlignment horizontalAlignment = (HorizontalAlignment) obj;
        if (!this.bias.equals(horizontalAlignment.bias)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0) + (Float.hashCode(this.bias.bias) * 31);
    }

    @Override
    public final String toString() {
        return "Horizontal(alignment=" + this.bias + ", margin=0)";
    }
}
