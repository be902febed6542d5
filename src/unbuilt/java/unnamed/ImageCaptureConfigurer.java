/*
 * Capture-config unpacker for image capture: after the base unpacking, it turns the
 * ImageCaptureOptions mode into capture request options. The CONTROL_ENABLE_ZSL request key is set
 * only when ImageCapturePixelHDRPlusQuirk is present in QuirkRegistry.QUIRKS.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;

public final class ImageCaptureConfigurer extends CaptureConfigUnpacker {
    public static final ImageCaptureConfigurer INSTANCE;

    static {
        new ConfigCache(16);
        INSTANCE = new ImageCaptureConfigurer();
    }

    @Override
    public final void applyConfig(UseCaseConfig imageCaptureConfig, CaptureConfigBuilder captureConfig) {
        super.applyConfig(imageCaptureConfig, captureConfig);

        if (imageCaptureConfig instanceof ImageCaptureOptions) {
            ImageCaptureOptions config = (ImageCaptureOptions) imageCaptureConfig;
            MutableOptions mutableConfig = MutableOptions.create();

            if (config.contains(ImageCaptureOptions.MODE_OPTION)) {
                // Mode 0 turns ZSL on and mode 1 turns it off, while any other mode leaves the key
                // unset; without the quirk, no key is set at all.
                int flashMode = ((Integer) config.retrieve(ImageCaptureOptions.MODE_OPTION)).intValue();
                ImageCapturePixelHDRPlusQuirk quirk = (ImageCapturePixelHDRPlusQuirk) QuirkRegistry.QUIRKS.get(ImageCapturePixelHDRPlusQuirk.class);
                if (quirk != null) {
                    if (flashMode != 0) {
                        if (flashMode == 1) {
                            mutableConfig.insert(CaptureRequestOptions.optionFor(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.FALSE);
                        }
                    } else {
                        mutableConfig.insert(CaptureRequestOptions.optionFor(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.TRUE);
                    }
                }
            }
            // Added even when no key was inserted, so the builder always receives a
            // CaptureRequestOptions with 10, possibly holding no options.
            captureConfig.addOptions(new CaptureRequestOptions(10, OptionsBundle.from(mutableConfig)));
        } else {
            // Any other UseCaseConfig is reported through CoroutineErrors.fail, after the base
            // unpacking has already run.
            CoroutineErrors.fail("config is not ImageCaptureConfig");
        }
    }
}
