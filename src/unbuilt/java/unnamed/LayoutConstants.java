/*
 * Fixed sizing constants, assigned once when the class initializes and exposed only as static
 * fields. The abstract class itself carries no instance state.
 */
package unnamed;

public abstract class LayoutConstants {
    public static final float toolbarHeight;
    public static final int smallSpacing;
    public static final int mediumTextSize;
    public static final int labelSize;
    public static final int largeTextSize;
    public static final int captionSize;

    static {
        t04 tokens = u04.a;
        largeTextSize = 26;
        mediumTextSize = 18;
        smallSpacing = 10;
        toolbarHeight = 40.0f;
        labelSize = 18;
        captionSize = 19;
    }
}
