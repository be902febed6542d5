/*
 * Immutable pair of width and height dimensions, compared and hashed by both, with ZERO using the
 * default dimension for each.
 */
package unnamed;

public final class SizeInfo {
    public static final SizeInfo ZERO = new SizeInfo(DefaultDimension.INSTANCE, DefaultDimension.INSTANCE);
    public final Dimension height;
    public final Dimension width;

    public SizeInfo(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, instanceof here matches only this class, and null gives
        // false.
        if (!(obj instanceof SizeInfo)) {
            return false;
        }
        SizeInfo sizeInfo = (SizeInfo) obj;
        if (!this.width.equals(sizeInfo.width) || !this.height.equals(sizeInfo.height)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(width) + hash(height).
        return this.height.hashCode() + (this.width.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints as Size(width=…, height=…) using each dimension's own toString.
        StringBuilder sb = new StringBuilder("Size(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(')');
        return sb.toString();
    }
}
