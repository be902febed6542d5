/*
 * Immutable value object holding five style settings copied from a StyleParamsBuilder, with
 * value-based equality. equals and hashCode both cover the same five fields plus two fixed null
 * positions. Keeping that shared field set is what lets equal instances produce matching hash
 * codes.
 */
package unnamed;

import java.util.Arrays;

public final class StyleParams {
    public final StyleSource source;
    public final Boolean enabled;
    public final StyleRange range;
    public final StyleValue startValue;
    public final StyleValue endValue;

    /**
     * Each builder field is cast to its target type, so a field holding another type throws
     * ClassCastException here.
     */
    public StyleParams(StyleParamsBuilder builder) {
        this.source = (StyleSource) builder.source;
        this.enabled = (Boolean) builder.enabled;
        this.range = (StyleRange) builder.range;
        this.startValue = (StyleValue) builder.startValue;
        this.endValue = (StyleValue) builder.endValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StyleParams) {
            StyleParams styleParams = (StyleParams) obj;
            if (Equality.equal(this.source, styleParams.source) && Equality.equal(null, null) && Equality.equal(this.enabled, styleParams.enabled) && Equality.equal(null, null) && Equality.equal(this.range, styleParams.range) && Equality.equal(this.startValue, styleParams.startValue) && Equality.equal(this.endValue, styleParams.endValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The seven-element array mirrors the order used in equals, including the two constant
        // null slots.
        return Arrays.hashCode(new Object[]{this.source, null, this.enabled, null, this.range, this.startValue, this.endValue});
    }
}
