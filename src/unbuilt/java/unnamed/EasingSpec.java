/*
 * Describes a fixed-length, delayed, eased tween over floats. It computes an eased value for a
 * given play time, estimates how fast that value changes, and reports the total length including
 * the delay.
 */
package unnamed;

public final class EasingSpec implements FloatKeyMapper {
    public final int delayMillis;
    public final long delayNanos;
    public final Easing easing;
    public final int durationMillis;
    public final long durationNanos;

    public EasingSpec(int durationMillis, int delayMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
        // The long literal widens the product, so large millisecond counts cannot overflow int.
        this.durationNanos = durationMillis * 1000000L;
        this.delayNanos = delayMillis * 1000000L;
    }

    @Override // unnamed.FloatKeyMapper
    public final float sampleFromKey(long nanos, float value, float velocity, float currentVelocity) {
        long playTime = RangeUtils.coerceInLong(nanos - this.delayNanos, 0L, this.durationNanos);
        float fraction;
        if (this.durationMillis == 0) {
            fraction = 1.0f;
        } else {
            // Play time is already clamped to [0, duration], so before the delay the fraction is 0
            // and after the end it is 1. For example, duration 300 ms, delay 100 ms and nanos at
            // 250 ms give 150/300 = 0.5.
            fraction = (float) playTime / this.durationNanos;
        }
        if (fraction < 0.0f) {
            fraction = 0.0f;
        }
        float clamped = fraction > 1.0f ? 1.0f : fraction;
        float eased = this.easing.transform(clamped);
        Converter converter = Converters.FLOAT;
        // Blends from value toward velocity by the eased fraction. With linear easing, value 0,
        // velocity 10 and fraction 0.5 give 5.
        return velocity * eased + (1.0f - eased) * value;
    }

    @Override // unnamed.FloatKeyMapper
    public final float sampleAt(long nanos, float value, float velocity, float currentVelocity) {
        long playTime = RangeUtils.coerceInLong(nanos - this.delayNanos, 0L, this.durationNanos);
        if (playTime < 0) {
            return 0.0f;
        }
        if (playTime == 0) {
            return currentVelocity;
        }
        float previous = sampleFromKey(playTime - 1000000L, value, velocity, currentVelocity);
        // Takes the difference of two samples one millisecond apart and multiplies it by 1000,
        // giving the change per second.
        return (sampleFromKey(playTime, value, velocity, currentVelocity) - previous) * 1000.0f;
    }

    @Override // unnamed.FloatKeyMapper
    public final long keyOf(float value, float velocity, float currentVelocity) {
        return (this.durationMillis + this.delayMillis) * 1000000L;
    }
}
