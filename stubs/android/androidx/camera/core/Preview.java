// Stand-in for androidx.camera.core.Preview (camera-core), which no registry here serves.
// Only the members the app calls. The real SurfaceProvider is handed a SurfaceRequest; this one is
// handed each frame of the stand-in camera as a bitmap.
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {
    private volatile SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** Called by the stand-in ProcessCameraProvider for every frame it delivers. */
    public void show(Bitmap frame) {
        SurfaceProvider provider = surfaceProvider;
        if (provider != null) provider.onFrame(frame);
    }

    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
