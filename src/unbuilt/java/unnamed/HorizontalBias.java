/*
 * Places a part inside a span by a bias, where -1 puts it at the start and 1 at the end.
 */
package unnamed;

public final class HorizontalBias implements Alignment2 {

    public final float bias;

    @Override
    public final int computeOffset(int partSize, int totalSize, LayoutDirection layoutDir) {
        // Example: total 100, part 40, bias 0.5 gives round(1.5 * 30) = 45, while bias 0 centres
        // it at 30. The layout direction is not used.
        return Math.round((1.0F + bias) * ((totalSize - partSize) / 2.0F));
    }

    public HorizontalBias(float f) {
        this.bias = f;
    }

    @Override
    public final boolean equals(Object o) {
        boolean isEqual;
        if (this == o) {
            isEqual = true;
        } else {
            if (!(o instanceof HorizontalBias)) {
                isEqual = false;
            } else {
                // Float.compare treats NaN as equal to itself, which keeps equals consistent with
                // hashCode.
                isEqual = Float.compare(this.bias, ((HorizontalBias) o).bias) == 0;
            }
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return "Horizontal(bias=" + this.bias + ')';
    }
}
