/*
 * Holds a fixed 320x240 fallback size and a shared disabled FlagsOption, and has each instance
 * look up the repeating-stream video quirk.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

public final class VideoSizeConfig {
    public static final Size fallbackSize = new Size(320, 240);
    public static final FlagsOption disabledFlags = new FlagsOption(false);

    /**
     * The lookup runs once per instance at construction, and the cast throws ClassCastException if
     * the registry holds another type under this key.
     */
    public final RepeatingStreamConstraintForVideoRecordingQuirk repeatingStreamQuirk = (RepeatingStreamConstraintForVideoRecordingQuirk) QuirkRegistry.quirks.get(RepeatingStreamConstraintForVideoRecordingQuirk.class);

}
