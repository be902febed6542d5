/*
 * Remembers a color-to-vector converter for the color's ColorSpace and feeds it to an animated
 * State labeled "ColorAnimation" that targets the given color.
 */
package unnamed;

public abstract class ColorAnimationKt {
    public static final State rememberColorAnimation(long color, AnimationSpec animationSpec, Composer composer, int i) {
        boolean colorSpaceChanged = composer.g(Color.f(color));
        Object remembered = composer.N();
        // The converter is rebuilt only when composer.g on the color's ColorSpace returns true or
        // composer.N() returns kl0.a; otherwise the stored one is reused.
        if (colorSpaceChanged || remembered == kl0.a) {
            ColorSpace colorSpace = Color.f(color);
            ee0 toVector = ee0.N;
            r7 fromVector = new r7(10, colorSpace);
            my4 defaultConverter = d45.a;
            my4 converter = new my4(toVector, fromVector);
            composer.j0(converter);
            remembered = converter;
        }
        my4 typeConverter = (my4) remembered;
        return zg.c(new Color(color), typeConverter, animationSpec, null, "ColorAnimation", composer, i << 3 & 0x380, 8);
    }
}
