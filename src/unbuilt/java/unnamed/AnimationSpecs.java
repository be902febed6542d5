/*
 * Holds a shared spring spec and a shared tween spec, each created once at class load.
 */
package unnamed;

public abstract class AnimationSpecs {
    public static final SharedSpringSpec springSpec = new SharedSpringSpec(3);
    public static final SharedTweenSpec tweenSpec = new SharedTweenSpec(4);
}
