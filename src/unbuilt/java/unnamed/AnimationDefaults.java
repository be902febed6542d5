/*
 * Creates four shared interpolators once, when the class loads. Each implementation is picked by
 * PlatformConfig.useNativeImpl, which is read a single time.
 */
package unnamed;

public abstract class AnimationDefaults {
    public static final Interpolator fastOutSlowInInterpolator;
    public static final Interpolator linearOutSlowInInterpolator;
    public static final PathInterpolator fastOutLinearInInterpolator;
    public static final PathInterpolator linearInterpolator;

    static {
        ValueFactory fastOutSlow = new ValueFactory(5);
        boolean useNative = PlatformConfig.useNativeImpl;
        // For the two slow-in curves, the native flag selects DispatchingWrapper and otherwise
        // LegacyInterpolator.
        fastOutSlowInInterpolator = useNative ? new DispatchingWrapper(fastOutSlow) : new LegacyInterpolator(fastOutSlow);

        ValueFactory linearOutSlow = new ValueFactory(6);
        linearOutSlowInInterpolator = useNative ? new DispatchingWrapper(linearOutSlow) : new LegacyInterpolator(linearOutSlow);

        PathFactory fastOutLinear = new PathFactory(7);
        // The path curves pair the other way: native gives NativePathInterpolator, and otherwise
        // DispatchingWrapper.
        fastOutLinearInInterpolator = useNative ? new NativePathInterpolator(fastOutLinear) : new DispatchingWrapper(fastOutLinear);

        PathFactory linear = new PathFactory(8);
        PathInterpolator linearInst = useNative ? new NativePathInterpolator(linear) : new DispatchingWrapper(linear);
        linearInterpolator = linearInst;
    }
}
