/*
 * Holds a span style and a paragraph style in two final fields. Equality, hash and text form all
 * derive from both fields, and either field may be null.
 */
package unnamed;

public final class PlatformTextStyle {

    public final yj3 spanStyle;

    public final uj3 paragraphStyle;

    public PlatformTextStyle(final yj3 spanStyle, final uj3 paragraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformTextStyle)) {
            return false;
        }
        PlatformTextStyle s = (PlatformTextStyle) other;
        if (!Objects2.equal(this.paragraphStyle, s.paragraphStyle)) {
            return false;
        }
        return Objects2.equal(this.spanStyle, s.spanStyle);
    }

    @Override
    public final int hashCode() {
        int baseHash = this.spanStyle != null ? this.spanStyle.hashCode() : 0;
        // The hash is 31 times the span hash plus the paragraph hash, with null counted as 0. For
        // example, span 2 and paragraph 5 give 67, and both null give 0.
        return 0x1f * baseHash + (this.paragraphStyle != null ? this.paragraphStyle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PlatformTextStyle(spanStyle=" + this.spanStyle + ", paragraphSyle=" + this.paragraphStyle + ")";
    }
}
