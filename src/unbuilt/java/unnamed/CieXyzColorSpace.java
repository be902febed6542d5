/*
 * Converts colors through a two-stage transform: a 3×3 matrix, a cube root per component, then a
 * second 3×3 matrix. A reverse path applies the inverted matrices and cubing in the opposite
 * order. Matrices are flat nine-float arrays read column by column, so element [c*3 + r] weighs
 * input c into output r. The first component ranges over [0, 1] and the other two over [-0.5,
 * 0.5], and the reverse methods clamp to these bounds first.
 */
package unnamed;

public final class CieXyzColorSpace extends AbstractColorSpace {
    /**
     * Product of a fixed matrix and an adaptation matrix built from the default chromatic
     * adaptation and two reference triples. Static fields initialize in textual order, so this
     * must stay above the inverse that reads it.
     */
    public static final float[] toXyzMatrix = ColorMatrices.multiply(new float[]{0.818933F, 0.032984544F, 0.0482003F,
            0.36186674F, 0.9293119F, 0.26436627F, -0.12885971F, 0.03614564F, 0.6338517F},
            ColorMatrices.adaptationMatrix((float[]) ChromaticAdaptations.defaultAdaptation.matrix,
                    new float[]{0.964212F, 1.0F, 0.8251883F},
                    new float[]{0.95042855F, 1.0F, 1.0889004F}));
    public static final float[] fromXyzMatrix = {0.21045426F, 1.9779985F, 0.025904037F, 0.7936178F, -2.4285922F,
            0.78277177F, -0.004072047F, 0.4505937F, -0.80867577F};
    public static final float[] toXyzMatrixInverse = ColorMatrices.inverse(CieXyzColorSpace.toXyzMatrix);
    public static final float[] fromXyzMatrixInverse = ColorMatrices.inverse(CieXyzColorSpace.fromXyzMatrix);

    @Override
    public final float getMaxValue(int i) {
        return i == 0 ? 1.0f : 0.5f;
    }

    @Override
    public final float getMinValue(int i) {
        return i == 0 ? 0.0f : -0.5f;
    }

    @Override
    public final long toXyzLong(float lightness, float axisA, float axisB) {
        // First component is clamped to [0, 1], the others to [-0.5, 0.5]
        if (lightness < 0.0F) {
            lightness = 0.0F;
        }
        if (lightness > 1.0F) {
            lightness = 1.0F;
        }
        if (axisA < -0.5F) {
            axisA = -0.5F;
        }
        // clampedB starts at the upper bound and takes axisB only when axisB is not above it,
        // which is the same clamp as the other components, written differently.
        float clampedB = 0.5F;
        if (axisA > 0.5F) {
            axisA = 0.5F;
        }
        if (axisB < -0.5F) {
            axisB = -0.5F;
        }
        if (!(axisB > 0.5F)) {
            clampedB = axisB;
        }
        // Runs the forward transform backwards, and only the first two outputs are needed here.
        float[] inverse = fromXyzMatrixInverse;
        float u = (lightness * inverse[0]) + (axisA * inverse[3]) + (clampedB * inverse[6]);
        float v = (inverse[1] * lightness) + (inverse[4] * axisA) + (inverse[7] * clampedB);
        float w = (lightness * inverse[2]) + (axisA * inverse[5]) + (clampedB * inverse[8]);
        float cubeU = u * u * u;
        float cubeV = v * v * v;
        float cubeW = w * w * w;
        float[] toXyz = toXyzMatrixInverse;
        float x = (toXyz[0] * cubeU) + (toXyz[3] * cubeV) + (toXyz[6] * cubeW);
        float y = (toXyz[1] * cubeU) + (toXyz[4] * cubeV) + (toXyz[7] * cubeW);
        // Packs x into the high 32 bits and y into the low 32. The mask stops sign extension: y =
        // -1.0f has bits 0xBF800000, a negative int that would otherwise fill the high half with
        // ones.
        return (long) Float.floatToRawIntBits(x) << 32 | 0xffffffffL & Float.floatToRawIntBits(y);
    }

    @Override
    public final float toLuminance(float lightness, float axisA, float axisB) {
        if (lightness < 0.0F) {
            lightness = 0.0F;
        }
        if (lightness > 1.0F) {
            lightness = 1.0F;
        }
        if (axisA < -0.5F) {
            axisA = -0.5F;
        }
        float clampedB = 0.5F;
        if (axisA > 0.5F) {
            axisA = 0.5F;
        }
        if (axisB < -0.5F) {
            axisB = -0.5F;
        }
        if (!(axisB > 0.5F)) {
            clampedB = axisB;
        }
        float[] inverse = fromXyzMatrixInverse;
        float u = (lightness * inverse[0]) + (axisA * inverse[3]) + (clampedB * inverse[6]);
        float v = (inverse[1] * lightness) + (inverse[4] * axisA) + (inverse[7] * clampedB);
        float w = (lightness * inverse[2]) + (axisA * inverse[5]) + (clampedB * inverse[8]);
        float[] toXyz = toXyzMatrixInverse;
        // Third output of the same reverse path, the one toXyzLong leaves out.
        return (toXyz[2] * (u * u * u)) + (toXyz[5] * (v * v * v)) + (toXyz[8] * (w * w * w));
    }

    @Override
    public final long convertToColorSpace(float x, float y, float z, float alpha, AbstractColorSpace target) {
        float[] toXyz = toXyzMatrix;
        float u = (toXyz[0] * x) + (toXyz[3] * y) + (toXyz[6] * z);
        float v = (toXyz[1] * x) + (toXyz[4] * y) + (toXyz[7] * z);
        float w = (x * toXyz[2]) + (y * toXyz[5]) + (z * toXyz[8]);
        float rootU = ColorMath.cubeRoot(u);
        float rootV = ColorMath.cubeRoot(v);
        float rootW = ColorMath.cubeRoot(w);
        float[] fromXyz = fromXyzMatrix;
        return ColorValues.colorOf((rootU * fromXyz[0]) + (rootV * fromXyz[3]) + (rootW * fromXyz[6]),
                (rootU * fromXyz[1]) + (rootV * fromXyz[4]) + (rootW * fromXyz[7]),
                (rootU * fromXyz[2]) + (rootV * fromXyz[5]) + (rootW * fromXyz[8]), alpha, target);
    }

    public CieXyzColorSpace(int id, long model, String name) {
        super(id, model, name);
    }
}
