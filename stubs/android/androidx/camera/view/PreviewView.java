// Stand-in for androidx.camera.view.PreviewView (camera-view), which no registry here serves.
// Only the member the app calls: its surface provider shows each frame of the stand-in camera.
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.Preview;

public final class PreviewView extends FrameLayout {
    private final ImageView frameView;

    public PreviewView(Context context) {
        super(context);
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return frame -> frameView.post(() -> frameView.setImageBitmap(frame));
    }
}
