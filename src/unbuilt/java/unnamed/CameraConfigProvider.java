/*
 * Builds the default option set for one camera use case, chosen by capture type and mode.
 * getConfig fills a MutableOptions in a fixed sequence: a SessionConfig and its unpacker, a single
 * CaptureConfig and its unpacker, the preview size for previews, the display's rotation, and a
 * streaming flag for video capture and stream sharing, then wraps it with OptionsBundle.from. The
 * SessionConfig and both CaptureConfigs start from empty collections and empty tags, and only
 * their integer index differs by case. The ScreenSizeResolver made from the constructor's Context
 * supplies both the preview size and the display.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Size;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CameraConfigProvider implements UseCaseConfigSource {
    /**
     * Created once per provider from the Context; getConfig reads the preview size and the current
     * display from it on every call.
     */
    public final ScreenSizeResolver useCaseBuilder;

    public CameraConfigProvider(Context context) {
        useCaseBuilder = ScreenSizeResolver.forContext(context);
    }

    @Override
    public final ConfigView getConfig(CaptureType captureType, int captureMode) {
        MutableOptions configBuilder = MutableOptions.create();
        LinkedHashSet surfaceSet = new LinkedHashSet<>();
        HashSet deferrableSet = new HashSet<>();
        MutableOptions secondConfigBuilder = MutableOptions.create();
        ArrayList captureConfigList = new ArrayList<>();
        ArrayMap formatSizeMap = TagBundles.empty().tags;

        ArrayList frameInfoList = new ArrayList<>();
        ArrayList physicalIdsList = new ArrayList<>();
        ArrayList stateCallbacks = new ArrayList<>();
        // The mapping goes by ordinal, so it depends on CaptureType's declaration order: ordinal 0
        // with mode 2 gives 5, ordinal 0 with any other mode gives 1, ordinal 3 gives 3, and every
        // other ordinal gives 1. Reordering the enum changes these values.
        int ordinal = captureType.ordinal();
        int aspectBucketIndex;
        if (ordinal != 0) {
            if (ordinal == 3) {
                aspectBucketIndex = 3;
            } else {
                aspectBucketIndex = 1;
            }
        } else if (captureMode == 2) {
            aspectBucketIndex = 5;
        } else {
            aspectBucketIndex = 1;
        }

        OptionKey imageCaptureOption = UseCaseConfig.SESSION_CONFIG;
        Object sessionDefaults = SessionConfig.DEFAULTS;
        // Each collection is copied into a new list before it goes into the SessionConfig; all of
        // them are empty here, so the session starts with no surfaces, frame info, physical ids,
        // callbacks or deferrables.
        ArrayList surfaceList = new ArrayList<>(surfaceSet);
        ArrayList frameInfoCopy = new ArrayList<>(frameInfoList);
        ArrayList physicalIdsCopy = new ArrayList<>(physicalIdsList);
        ArrayList stateCallbacksCopy = new ArrayList<>(stateCallbacks);
        Object captureDefaults = CaptureConfig.DEFAULTS;
        ArrayList deferrableList = new ArrayList<>(deferrableSet);
        OptionsBundle secondOptions = OptionsBundle.from(secondConfigBuilder);
        ArrayList captureConfigCopy = new ArrayList<>(captureConfigList);
        TagMap emptyTags = TagMap.EMPTY;
        // The tag entries are copied key by key into a new ArrayMap, so the TagMap built below is
        // given its own map instead of the one from TagBundles.empty().
        ArrayMap tagCopy = new ArrayMap<>();
        for (String key : (Set<String>) formatSizeMap.keySet()) {
            tagCopy.put(key, formatSizeMap.get(key));
        }
        TagMap tags = new TagMap(tagCopy);
        CaptureConfig repeatingCapture = new CaptureConfig(deferrableList, secondOptions, aspectBucketIndex, captureConfigCopy, false, tags, null);
        configBuilder.insert(imageCaptureOption, new SessionConfig(surfaceList, frameInfoCopy, physicalIdsCopy, stateCallbacksCopy, repeatingCapture, null, null, null));

        OptionKey captureOption = UseCaseConfig.SESSION_UNPACKER;
        configBuilder.insert(captureOption, SessionConfigUnpacker.INSTANCE);

        HashSet singleDeferrableSet = new HashSet<>();
        MutableOptions singleConfigBuilder = MutableOptions.create();
        ArrayList singleCaptureConfigList = new ArrayList<>();
        ArrayMap singleFormatSizeMap = TagBundles.empty().tags;

        int singleOrdinal = captureType.ordinal();
        // Same mapping as the session index except that ordinal 0 with a mode other than 2 gives 2
        // instead of 1; for example ordinal 0 with mode 0 yields 1 for the session config but 2
        // for this capture config.
        int aspectBucketIndexSingle = singleOrdinal != 0 ? singleOrdinal != 3 ? 1 : 3 : captureMode == 2 ? 5 : 2;

        OptionKey singleCaptureOption = UseCaseConfig.CAPTURE_CONFIG;
        ArrayList singleDeferrableList = new ArrayList<>(singleDeferrableSet);
        OptionsBundle singleOptions = OptionsBundle.from(singleConfigBuilder);
        ArrayList singleCaptureConfigCopy = new ArrayList<>(singleCaptureConfigList);
        TagMap singleEmptyTags = TagMap.EMPTY;
        ArrayMap singleTagCopy = new ArrayMap<>();
        for (String key : (Set<String>) singleFormatSizeMap.keySet()) {
            singleTagCopy.put(key, singleFormatSizeMap.get(key));
        }
        TagMap singleTags = new TagMap(singleTagCopy);
        CaptureConfig singleCaptureConfig = new CaptureConfig(singleDeferrableList, singleOptions, aspectBucketIndexSingle, singleCaptureConfigCopy, false, singleTags, null);
        configBuilder.insert(singleCaptureOption, singleCaptureConfig);

        OptionKey captureListenerOption = UseCaseConfig.CAPTURE_UNPACKER;
        // IMAGE_CAPTURE gets ImageCaptureConfigurer, a subclass of CaptureConfigUnpacker; every
        // other capture type gets the base unpacker.
        CaptureConfigUnpacker captureListenerValue = (captureType == CaptureType.IMAGE_CAPTURE) ? ImageCaptureConfigurer.INSTANCE : CaptureConfigUnpacker.INSTANCE;
        configBuilder.insert(captureListenerOption, captureListenerValue);

        if (captureType == CaptureType.PREVIEW) {
            Size resolutionCopy = useCaseBuilder.previewSize();
            configBuilder.insert(ImageOutputConfig.PREVIEW_SIZE, resolutionCopy);
        }

        // Rotation is read from the display at call time, so the result reflects the orientation
        // at the moment getConfig runs.
        android.view.Display display = useCaseBuilder.display(true);
        int rotation = display.getRotation();
        configBuilder.insert(ImageOutputConfig.TARGET_ROTATION, rotation);

        if (captureType == CaptureType.VIDEO_CAPTURE || captureType == CaptureType.STREAM_SHARING) {
            configBuilder.insert(UseCaseConfig.STREAMING_FLAG, Boolean.TRUE);
        }

        return OptionsBundle.from(configBuilder);
    }
}
