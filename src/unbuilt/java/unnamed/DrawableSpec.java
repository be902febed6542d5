/*
 * A load result carrying a Drawable, a visibility flag and a ScaleMode, with value equality over
 * all three fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableSpec extends LoadResult {
    public final Drawable drawable;
    public final boolean visible;
    public final ScaleMode scaleType;

    public DrawableSpec(Drawable drawable, boolean visible, ScaleMode scaleType) {
        this.drawable = drawable;
        this.visible = visible;
        this.scaleType = scaleType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableSpec)) {
            return false;
        }
        DrawableSpec drawableSpec = (DrawableSpec) obj;
        return Objects2.areEqual(this.drawable, drawableSpec.drawable) && this.visible == drawableSpec.visible && this.scaleType == drawableSpec.scaleType;
    }

    @Override
    public final int hashCode() {
        return this.scaleType.hashCode() + Hashing2.hashBoolean(this.drawable.hashCode() * 31, 31, this.visible);
    }
}
