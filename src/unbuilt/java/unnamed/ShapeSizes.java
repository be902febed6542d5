/*
 * Exposes the five shape tokens from ShapeTokenValues, extra small to extra large, as static
 * constants read once when the class loads.
 */
package unnamed;

public abstract class ShapeSizes {
    public static final CornerShape extraSmall = ShapeTokenValues.extraSmall;
    public static final CornerShape small = ShapeTokenValues.small;
    public static final CornerShape medium = ShapeTokenValues.medium;
    public static final CornerShape large = ShapeTokenValues.large;
    public static final CornerShape extraLarge = ShapeTokenValues.extraLarge;
}
