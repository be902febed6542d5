/*
 * Static helpers grouped in one holder. Two functions build serial descriptors after rejecting
 * blank names and the CLASS kind. A lazily created Handler serves the main looper. Two colour
 * conversions go from L* to ARGB grey and from an 8-bit sRGB channel to linear luminance.
 * clampRange shifts or shrinks a packed text range after another range is deleted. The constant
 * tables are shared state. labToArgb reads only the D65 white point.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class ColorUtils2 {
    /**
     * Stays null until the first getMainHandler call. It is volatile so that a Handler published
     * under the lock is visible to later unlocked reads.
     */
    public static volatile Handler mainHandler;
    public static final float[][] RGB_TO_LMS_MATRIX = {new float[]{0.401288f, 0.650173f, -0.051461f}, new float[]{-0.250268f, 1.204414f, 0.045854f}, new float[]{-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] LMS_TO_RGB_MATRIX = {new float[]{1.8620678f, -1.0112547f, 0.14918678f}, new float[]{0.38752654f, 0.62144744f, -0.00897398f}, new float[]{-0.0158415f, -0.03412294f, 1.0499644f}};
    /**
     * D65 reference white in XYZ, scaled so that Y is 100. labToArgb multiplies each axis ratio by
     * it.
     */
    public static final float[] D65_WHITE_POINT = {95.047f, 100.0f, 108.883f};
    /**
     * The middle row gives Y, the relative luminance, from linear sRGB, using the weights 0.2126,
     * 0.7152 and 0.0722.
     */
    public static final float[][] SRGB_TO_XYZ_MATRIX = {new float[]{0.41233894f, 0.35762063f, 0.18051042f}, new float[]{0.2126f, 0.7152f, 0.0722f}, new float[]{0.01932141f, 0.11916382f, 0.9503448f}};

    /**
     * Checks the name and the kind first. It then runs builderAction on a fresh builder so the
     * caller can fill it in. The element count passed to SerialDescriptorImpl is read only after
     * the action has run.
     */
    public static final SerialDescriptorImpl buildSerialDescriptorWithBuilder(String serialName, DescriptorKind kind, SerialDescriptor[] typeParameters, ValueCallback builderAction) {
        if (StringUtils.isBlank(serialName)) {
            Check.require("Blank serial names are prohibited");
            return null;
        }
        // CLASS descriptors are refused here. After Check.require the method returns null.
        if (kind.equals(SerialKinds.CLASS)) {
            Check.require("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        SerialDescriptorBuilder builder = new SerialDescriptorBuilder(serialName);
        builderAction.invoke(builder);
        return new SerialDescriptorImpl(serialName, kind, builder.elementNames.size(), ArrayCopy.asList(typeParameters), builder);
    }

    /**
     * Performs the same checks as the builder variant, but no action runs. The element count is
     * whatever a freshly made SerialDescriptorBuilder holds.
     */
    public static SerialDescriptorImpl buildSerialDescriptor(String serialName, DescriptorKind kind, SerialDescriptor[] typeParameters) {
        if (StringUtils.isBlank(serialName)) {
            Check.require("Blank serial names are prohibited");
            return null;
        }
        if (kind.equals(SerialKinds.CLASS)) {
            Check.require("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        SerialDescriptorBuilder serialDescriptorBuilder = new SerialDescriptorBuilder(serialName);
        return new SerialDescriptorImpl(serialName, kind, serialDescriptorBuilder.elementNames.size(), ArrayCopy.asList(typeParameters), serialDescriptorBuilder);
    }

    /**
     * Uses double-checked locking. The first unlocked read avoids the lock once the Handler
     * exists. The second read under the class lock ensures that at most one Handler is created
     * when threads race on the first call.
     */
    public static Handler getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (ColorUtils2.class) {
            if (mainHandler == null) {
                mainHandler = HandlerFactory.create(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }

    /**
     * Converts a lightness value to an opaque grey. Values below 1 return -16777216, which is
     * 0xFF000000 (black). Values above 99 return -1, which is 0xFFFFFFFF (white).
     */
    public static int labToArgb(float lstar) {
        if (lstar < 1.0f) {
            return -16777216;
        }
        if (lstar > 99.0f) {
            return -1;
        }
        float fy = (lstar + 16.0f) / 116.0f;
        // Y uses the cube above L* 8 and the linear segment L/903.2963 below it. For L* = 50, fy =
        // 66/116 = 0.5690 and Y = 0.1842.
        float yRatio = lstar > 8.0f ? fy * fy * fy : lstar / 903.2963f;
        float cube = fy * fy * fy;
        // The epsilon 0.008856 equals (24/116)^3, so this test switches at the same L* of 8 as the
        // Y branch above.
        boolean aboveEpsilon = cube > 0.008856452f;
        float xRatio = aboveEpsilon ? cube : ((fy * 116.0f) - 16.0f) / 903.2963f;
        if (!aboveEpsilon) {
            // X and Z come from the same fy, so the colour is neutral. For L* = 50 this gives X =
            // 17.51, Y = 18.42 and Z = 20.06 after scaling by the white point.
            cube = ((fy * 116.0f) - 16.0f) / 903.2963f;
        }
        float[] whitePoint = D65_WHITE_POINT;
        return ColorConversions.xyzToArgb(xRatio * whitePoint[0], yRatio * whitePoint[1], cube * whitePoint[2]);
    }

    /**
     * Applies the sRGB transfer curve to a 0–255 channel and returns linear luminance on a 0–100
     * scale. 0 maps to 0, 255 maps to 100, and 128 maps to about 21.6. Values at or below 0.04045
     * after normalising use the linear /12.92 segment.
     */
    public static float srgbChannelToLuminance(int channel) {
        float normalized = channel / 255.0f;
        return ((normalized <= 0.04045f ? normalized / 12.92f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4000000953674316d)) * 100.0f);
    }

    // Adjusts a range after the second range has been deleted from the text
    public static final long clampRange(long range, long deleted) {
        int start = PackedRange.minOf(range);
        int end = PackedRange.maxOf(range);
        int deletedStart = PackedRange.minOf(deleted);
        int rangeEnd = PackedRange.maxOf(range);
        int length;
        // This tests for overlap. Deleted must start before the range ends, and the range must
        // start before deleted ends. Ranges that only touch do not count.
        if ((deletedStart < rangeEnd) & (PackedRange.minOf(range) < PackedRange.maxOf(deleted))) {
            // The deletion swallows the whole range, so the range collapses to an empty range at
            // the deletion start.
            if ((PackedRange.minOf(deleted) <= PackedRange.minOf(range)) & (PackedRange.maxOf(range) <= PackedRange.maxOf(deleted))) {
                start = PackedRange.minOf(deleted);
                end = start;
            } else if ((PackedRange.minOf(range) <= PackedRange.minOf(deleted)) & (PackedRange.maxOf(deleted) <= PackedRange.maxOf(range))) {
                length = PackedRange.sizeOf(deleted);
                end -= length;
            } else {
                int deletedMin = PackedRange.minOf(deleted);
                // Here the deletion starts inside the range and runs past its end, so the range is
                // cut at the deletion start. For example, [5,10] with [7,12] deleted becomes
                // [5,7].
                if (start >= PackedRange.maxOf(deleted) || deletedMin > start) {
                    end = PackedRange.minOf(deleted);
                } else {
                    // Here the range starts inside the deletion and ends after it. The start snaps
                    // to the deletion start and the end shifts back. For example, [5,10] with
                    // [3,7] deleted becomes [3,6].
                    start = PackedRange.minOf(deleted);
                    length = PackedRange.sizeOf(deleted);
                    end -= length;
                }
            }
        } else if (end > PackedRange.minOf(deleted)) {
            start -= PackedRange.sizeOf(deleted);
            length = PackedRange.sizeOf(deleted);
            end -= length;
        }
        return PackedRangeFactory.pack(start, end);
    }

    /**
     * (50 + 16) / 116 = 0.5689655, so this returns the Y of L* = 50, about 18.42.
     */
    public static float getLabThresholdY() {
        return ((float) Math.pow(0.5689655172413793d, 3.0d)) * 100.0f;
    }
}
