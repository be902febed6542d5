/*
 * Cross-axis alignment that places a child horizontally by delegating to a wrapped bias alignment
 * and ignoring any child size.
 */
package unnamed;

public final class HorizontalCrossAxisAlignment extends CrossAlignment {
    public final Alignment2 horizontal;

    public HorizontalCrossAxisAlignment(HorizontalBiasAlignment a) {
        this.horizontal = a;
    }

    @Override
    public final int align(int x, LayoutDirection direction) {
        // Passes 0 as the first size, so x is the whole free space; for example, bias 0.5 with
        // x=100 in Ltr gives round(50*1.5)=75.
        return horizontal.align(0, x, direction);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        boolean z = o instanceof HorizontalCrossAxisAlignment;
        if (!z) {
            return false;
        }
        HorizontalCrossAxisAlignment other = (HorizontalCrossAxisAlignment) o;
        // Equality and hash both depend only on the wrapped alignment, so two wrappers with equal
        // biases are interchangeable.
        if (!Objects2.areEqual(horizontal, other.horizontal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return horizontal.hashCode();
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + horizontal + ")";
    }
}
