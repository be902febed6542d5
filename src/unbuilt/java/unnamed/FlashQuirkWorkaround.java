/*
 * Holds one flag, fixed in a constructor from a quirk lookup or a given value, and returned by
 * isActive and isActiveFor. The same flag gates two scans of capture request lists, which return
 * true only when it is set. addFlashOffOption is static and does not read the flag; it builds a
 * copy of a capture config with flash turned off.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public final class FlashQuirkWorkaround implements QuirkWorkaround {
    public final boolean enabled;

    /**
     * Any i other than 3 or 4 checks StillCaptureFlashStopRepeatingQuirk. enabled is fixed at
     * construction.
     */
    public FlashQuirkWorkaround(int i) {
        // Case 3 reads CoreQuirkRegistry, while case 4 and the default read CameraQuirkRegistry;
        // each sets enabled only when the registry returns a non-null entry for that quirk class.
        switch (i) {
            case 3:
                this.enabled = CoreQuirkRegistry.QUIRKS.get(SurfaceOrderQuirk.class) != null;
                return;
            case 4:
                this.enabled = CameraQuirkRegistry.QUIRKS.get(TorchIsClosedAfterImageCapturingQuirk.class) != null;
                return;
            default:
                this.enabled = CameraQuirkRegistry.QUIRKS.get(StillCaptureFlashStopRepeatingQuirk.class) != null;
                return;
        }
    }

    public FlashQuirkWorkaround(us3 quirks) {
        this.enabled = quirks.a(Preview3AThreadCrashQuirk.class);
    }

    /**
     * Takes the flag as given, with no quirk lookup.
     */
    public FlashQuirkWorkaround(boolean z) {
        this.enabled = z;
    }

    /**
     * Builds a new config carrying the repeating flag, callbacks and options of the input, plus
     * FLASH_MODE 0 (off). The input config is left unchanged.
     */
    public static CaptureConfig addFlashOffOption(CaptureConfig captureConfig) {
        ConfigBuilder configBuilder = new ConfigBuilder();
        configBuilder.repeating = captureConfig.repeating;
        // The cast means configBuilder.callbacks must be a HashSet or this throws
        // ClassCastException; being a set, it keeps each callback once.
        for (Iterator iterator = Collections.unmodifiableList(captureConfig.callbacks).iterator(); iterator.hasNext();) {
            ((HashSet) configBuilder.callbacks).add(iterator.next());
        }
        // The input's options are added before the FLASH_MODE option built below.
        configBuilder.addConfig(captureConfig.options);
        OptionsBuilder optionsBuilderCreate = OptionsBuilder.create();
        Integer flashOff = 0;
        optionsBuilderCreate.insert(OptionConfig.ofKey(CaptureRequest.FLASH_MODE), flashOff);
        configBuilder.addConfig(new OptionConfig(10, OptionsUtils.build(optionsBuilderCreate)));
        return configBuilder.build();
    }

    @Override
    public boolean isActive() {
        return this.enabled;
    }

    /**
     * True only when enabled, z is set and some request has FLASH_MODE torch. Requests without
     * FLASH_MODE are skipped.
     */
    public boolean hasTorchRequest(ArrayList arrayList, boolean z) {
        boolean z2;
        if (!this.enabled) {
            return false;
        }
        // When z is false the list is never read; for example, enabled with z false returns false
        // even if a request asks for torch.
        if (z) {
            int size = arrayList.size();
            int i = 0;
            // The scan stops at the first torch request, so later requests are not read; an empty
            // list gives false.
            while (true) {
                if (i >= size) {
                    z2 = false;
                    break;
                }
                Integer num = ((CaptureRequest) arrayList.get(i)).get(CaptureRequest.FLASH_MODE);
                // 2 is FLASH_MODE_TORCH
                if (num != null && num.intValue() == 2) {
                    z2 = true;
                    break;
                }
                i++;
            }
            if (z2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same gating as hasTorchRequest: returns true only when enabled, z is set and some request's
     * AE mode is 2 or 3, stopping at the first match.
     */
    public boolean hasFlashAeMode(ArrayList arrayList, boolean z) {
        if (this.enabled && z) {
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object request = arrayList.get(i);
                i++;
                // Requests without CONTROL_AE_MODE are skipped.
                Integer aeMode = ((CaptureRequest) request).get(CaptureRequest.CONTROL_AE_MODE);
                // 2 and 3 are the auto-flash and always-flash AE modes
                if (aeMode != null && (aeMode.intValue() == 2 || aeMode.intValue() == 3)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isActiveFor(CaptureSetup captureSetup) {
        // captureSetup is not read, so the result always equals isActive.
        return this.enabled;
    }
}
