/*
 * Derives fling figures from velocity and friction, which both start at 0 and must be set before
 * use. computeDuration returns d = ln(|value|·0.35/(velocity·friction)); for |value| = 2000 and a
 * product of 7, d = ln(100) ≈ 4.61. With D = zk1.a, computeFling returns
 * exp(D/(D−1)·d)·velocity·friction as the position and exp(d/(D−1))·1000 as milliseconds.
 */
package unnamed;

public final class FlingCalculator {
    public float velocity;
    public float friction;

    public FlingCalculator() {
    }

    public xk1 computeFling(float value) {
        double duration = computeDuration(value);
        double decayRate = zk1.a;
        double decayMinusOne = decayRate - 1.0;
        double scaled = this.velocity * this.friction;
        float position = (float) (Math.exp(decayRate / decayMinusOne * duration) * scaled);
        long durationMs = (long) (Math.exp(duration / decayMinusOne) * 1000.0);
        return new xk1(value, position, durationMs);
    }

    public double computeDuration(float value) {
        float[] coefficients = qd.a;
        float scaledVelocity = this.velocity * this.friction;
        // A value of 0 gives the log of 0, negative infinity, and a zero product gives positive
        // infinity.
        return Math.log((double) (Math.abs(value) * 0.35F) / scaledVelocity);
    }

    public FlingCalculator(int i) {
    }
}
