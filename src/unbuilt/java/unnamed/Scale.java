/*
 * Immutable value holding a scale factor, a transform origin stored as a long and an animation
 * spec. equals, hashCode and toString all use these three fields.
 */
package unnamed;

public final class Scale {
    public final ly4 animationSpec;
    public final float scale;
    public final long transformOrigin;

    public Scale(float f, long j, ly4 animationSpec2) {
        this.scale = f;
        this.transformOrigin = j;
        this.animationSpec = animationSpec2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Scale)) {
            return false;
        }
        Scale scale2 = (Scale) obj;
        // Float.compare treats two NaN scales as equal and treats 0.0f and -0.0f as different,
        // which matches the Float.hashCode used in hashCode.
        return Float.compare(this.scale, scale2.scale) == 0 && TransformOriginUtils.areEqual(this.transformOrigin, scale2.transformOrigin) && this.animationSpec.equals(scale2.animationSpec);
    }

    public final int hashCode() {
        int hashCode = Float.hashCode(this.scale) * 31;
        int i = TransformOriginUtils.initMarker;
        int combined = HashUtils.combineHash(hashCode, 31, this.transformOrigin);
        return this.animationSpec.hashCode() + combined;
    }

    public final String toString() {
        return "Scale(scale=" + this.scale + ", transformOrigin=" + TransformOriginUtils.format(this.transformOrigin) + ", animationSpec=" + this.animationSpec + ')';
    }
}
