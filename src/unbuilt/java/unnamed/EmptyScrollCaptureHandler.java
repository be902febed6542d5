/*
 * PreviewSurface that does nothing. Every setter and reset is a no-op, getState yields null, and
 * getCropRect returns a fresh all-zero Rect on each call.
 */
package unnamed;

import android.graphics.Rect;

public final class EmptyScrollCaptureHandler implements PreviewSurface {
    @Override // unnamed.PreviewSurface
    public StateMergeSource getState() {
        return null;
    }

    @Override // unnamed.PreviewSurface
    public void reset() {
    }

    @Override // unnamed.PreviewSurface
    public void setListener(SurfaceListener listener) {
    }

    @Override // unnamed.PreviewSurface
    public void setState(StateMergeSource stateMergeSource) {
    }

    @Override // unnamed.PreviewSurface
    public void setRotation(int i) {
    }

    @Override // unnamed.PreviewSurface
    public Rect getCropRect() {
        return new Rect();
    }
}
