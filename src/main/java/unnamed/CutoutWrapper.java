/*
 * Gives a DisplayCutout value semantics. equals and hashCode delegate to the wrapped cutout, so it
 * must be non-null, and equality also needs the exact same wrapper class.
 */
package unnamed;

import android.view.DisplayCutout;

public final class CutoutWrapper {
    public final DisplayCutout cutout;

    public CutoutWrapper(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CutoutWrapper.class != obj.getClass()) {
            return false;
        }
        return this.cutout.equals(((CutoutWrapper) obj).cutout);
    }

    public int hashCode() {
        return this.cutout.hashCode();
    }

    public String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }
}
