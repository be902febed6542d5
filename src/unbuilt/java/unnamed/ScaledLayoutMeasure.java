/*
 * Measures a single child at a fraction of the incoming maximum size. Each bounded axis not
 * excluded by fitMode gets a fixed size, max times scale, kept within the incoming range. Any
 * other axis passes its constraints through, and the child's measured size becomes the layout
 * size.
 */
package unnamed;

public final class ScaledLayoutMeasure extends NodeBase implements MeasureModifier {
    public int fitMode;
    public float scale;

    @Override
    public final MeasureOutcome measure(MeasuringScope scope, MeasurableChild measurable, long constraints) {
        int maxWidth;
        int minWidth;
        // Width keeps its original range when fitMode is 1 or width is unbounded.
        if (ConstraintMath.isWidthBounded(constraints) && this.fitMode != 1) {
            int minWidth1 = ConstraintMath.getMinWidth(constraints);
            int maxWidth1 = ConstraintMath.getMaxWidth(constraints);
            // Example: max 400, min 0, scale 0.5 gives round(200.0) = 200, within 0 to 400, so the
            // child is exactly 200 wide.
            minWidth = RangeUtils.coerceInInt(Math.round((float) (ConstraintMath.getMaxWidth(constraints)) * this.scale), minWidth1, maxWidth1);
            maxWidth = minWidth;
        } else {
            minWidth = ConstraintMath.getMinWidth(constraints);
            maxWidth = ConstraintMath.getMaxWidth(constraints);
        }

        int minHeight;
        int maxHeight;
        // Same rule for height, which fitMode 2 excludes.
        if (ConstraintMath.isHeightBounded(constraints) && this.fitMode != 2) {
            int minHeight1 = ConstraintMath.getMinHeight(constraints);
            int maxHeight1 = ConstraintMath.getMaxHeight(constraints);
            minHeight = RangeUtils.coerceInInt(Math.round((float) ConstraintMath.getMaxHeight(constraints) * this.scale), minHeight1, maxHeight1);
            maxHeight = minHeight;
        } else {
            minHeight = ConstraintMath.getMinHeight(constraints);
            maxHeight = ConstraintMath.getMaxHeight(constraints);
        }

        MeasuredLayout measured = measurable.measure(SizeFactory.create(minWidth, maxWidth, minHeight, maxHeight));
        return scope.layout(measured.width, measured.height, EmptyValues.INSTANCE, new ReceiptActionHandler(measured, 7));
    }
}
