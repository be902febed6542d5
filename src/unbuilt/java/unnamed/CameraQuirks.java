/*
 * Derives two booleans from camera quirks, with the variant passed to the constructor choosing the
 * sources. Variant 2 sets the primary flag when any CaptureIntentPreviewQuirk in the passed list
 * reports a capture-intent-preview workaround, and sets the secondary flag from
 * ImageCaptureFailedForVideoSnapshotQuirk. Any other variant reads
 * ImageCaptureFailWithAutoFlashQuirk from the passed list and
 * CrashWhenTakingPhotoWithAutoFlashAEModeQuirk from the static QuirkRegistry.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two quirk flags; which quirks they stand for depends on the variant passed to the constructor.
 */
public final class CameraQuirks {
    public final boolean hasPrimaryQuirk;
    public final boolean hasSecondaryQuirk;

    public CameraQuirks(QuirkList quirks, int variant) {
        switch (variant) {
            case 2: {
                boolean hasPreviewIntentQuirk = false;
                List<DeviceQuirk> captureIntentPreviewQuirks = new ArrayList<>();
                // isAssignableFrom also matches subtypes, so every quirk that is a
                // CaptureIntentPreviewQuirk is collected before any of them is queried.
                for (Object item : quirks.quirks) {
                    DeviceQuirk quirk = (DeviceQuirk) item;
                    if (CaptureIntentPreviewQuirk.class.isAssignableFrom(quirk.getClass())) {
                        captureIntentPreviewQuirks.add(quirk);
                    }
                }
                // Stops at the first quirk that reports the workaround. With no matching quirks,
                // the flag stays false.
                for (DeviceQuirk quirk : captureIntentPreviewQuirks) {
                    if (((CaptureIntentPreviewQuirk) quirk).workaroundByCaptureIntentPreview()) {
                        hasPreviewIntentQuirk = true;
                        break;
                    }
                }
                this.hasPrimaryQuirk = hasPreviewIntentQuirk;
                this.hasSecondaryQuirk = quirks.contains(
                        ImageCaptureFailedForVideoSnapshotQuirk.class);
                return;
            }
            default:
                this.hasPrimaryQuirk = quirks.contains(
                        ImageCaptureFailWithAutoFlashQuirk.class);
                // This branch ignores the quirks argument and checks for a non-null entry in the
                // static registry.
                this.hasSecondaryQuirk = QuirkRegistry.quirks.get(
                        CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                return;
        }
    }

    /**
     * Sets both flags directly, with no quirk lookup.
     */
    public CameraQuirks(boolean hasPrimaryQuirk, boolean hasSecondaryQuirk) {
        this.hasPrimaryQuirk = hasPrimaryQuirk;
        this.hasSecondaryQuirk = hasSecondaryQuirk;
    }
}
