/*
 * Reports whether a camera lists the backward-compatible capability among its available request
 * capabilities. Under a Robolectric build fingerprint it answers true without querying any camera.
 * Access failures are rethrown as an init failure.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

public abstract class CameraCapabilityChecker {
    public static boolean isBackwardCompatible(CameraManagerAccessor cameraManager, String cameraId) throws CameraInitFailure {
        // Lets tests run without a real camera service.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            return true;
        }
        try {
            // The characteristics lookup can throw CameraAccessFailure, which the catch below
            // handles.
            int[] capabilities = (int[]) cameraManager.b(cameraId).a(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
            if (capabilities != null) {
                // 0 is REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE
                for (int capability : capabilities) {
                    if (capability == 0) {
                        return true;
                    }
                }
                return false;
            }
            // A camera that returns no capability array at all counts as not compatible.
            return false;
        } catch (CameraAccessFailure e) {
            // The access failure is wrapped twice, first as unavailable and then as an init
            // failure, so callers handle a single checked type.
            throw new CameraInitFailure(new CameraUnavailableFailure(e));
        }
    }
}
