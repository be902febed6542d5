// Stand-in for androidx.camera.core.CameraSelector (camera-core), which no registry here serves.
// Only the member the app calls; the stand-in has one camera, so the selector picks nothing.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
