/*
 * Shared easing constants: three BezierEasing curves, each built from four floats, and
 * linearEasing, a Coroutines instance constructed with 1.
 */
package unnamed;

public abstract class MotionEasings {
    public static final BezierEasing fastOutSlowInEasing = new BezierEasing(0.4f, 0.0f, 0.2f, 1.0f);
    public static final BezierEasing linearOutSlowInEasing = new BezierEasing(0.0f, 0.0f, 0.2f, 1.0f);
    public static final BezierEasing fastOutLinearInEasing = new BezierEasing(0.4f, 0.0f, 1.0f, 1.0f);
    public static final Coroutines linearEasing = new Coroutines(1);
}
