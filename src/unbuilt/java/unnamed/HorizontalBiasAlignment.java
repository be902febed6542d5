/*
 * Places content horizontally from a bias: -1, 0 and 1 give start, center and end in left-to-right
 * layouts, and the result is mirrored otherwise.
 */
package unnamed;

public final class HorizontalBiasAlignment implements Alignment2 {
    public final float bias;

    public HorizontalBiasAlignment(float a) {
        this.bias = a;
    }

    @Override
    public final int align(int x, int y, LayoutDirection direction) {
        float f = bias;
        if (direction != LayoutDirection.Ltr) {
            f *= -1;
        }
        // Example: with x=20, y=100 and bias 0.5 in Ltr, the result is round(40*1.5)=60; in Rtl
        // the bias flips to -0.5 and the result is 20.
        return Math.round(((y - x) / 2.0f) * (1 + f));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        boolean z = o instanceof HorizontalBiasAlignment;
        if (!z) {
            return false;
        }
        HorizontalBiasAlignment other = (HorizontalBiasAlignment) o;
        // Float.compare keeps equals consistent with Float.hashCode, NaN and signed zero included.
        if (Float.compare(bias, other.bias) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public final String toString() {
        return ColorUtils2.appendAndBuild(new StringBuilder("Horizontal(bias="), bias, ')');
    }
}
