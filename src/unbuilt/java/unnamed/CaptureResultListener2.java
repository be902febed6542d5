/*
 * Forwards each completed camera capture result to the capture session's callback.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultListener2 implements CaptureResultListener {
    public final CaptureSession captureSession;

    public CaptureResultListener2(CaptureSession captureSession) {
        this.captureSession = captureSession;
    }

    @Override
    public final boolean onCaptureCompleted(TotalCaptureResult result) {
        // The session callback is cast to CaptureCallback, so a session holding another callback
        // type fails here with ClassCastException.
        CaptureCallback invoke = (CaptureCallback) this.captureSession.callback;
        invoke.onCaptureCompleted(result);
        return false;
    }
}
