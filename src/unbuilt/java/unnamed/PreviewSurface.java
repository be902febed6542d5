/*
 * Contract for a preview surface whose state, listener, rotation and crop can be read or set;
 * onEvent defaults to doing nothing.
 */
package unnamed;

import android.graphics.Rect;

public interface PreviewSurface {
    public static final EmptyScrollCaptureHandler NO_OP = new EmptyScrollCaptureHandler();

    default void onEvent(ScreenFlash screenFlash) {
    }

    StateMergeSource getState();

    void reset();

    void setListener(PreviewListener previewListener);

    void setRotation(int i);

    void setState(StateMergeSource stateMergeSource);

    Rect getCropRect();
}
