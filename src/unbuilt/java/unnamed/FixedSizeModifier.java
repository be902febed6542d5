/*
 * Measures its child with loosened minimum constraints, then clamps the child's size back into the
 * incoming constraints.
 */
package unnamed;

public final class FixedSizeModifier extends LayoutNode implements FlexibleEdgeInsets {
    public Function2 onLayout;
    public int sizeMode;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        int i;
        int i2 = 0;
        // sizeMode 1 keeps the incoming minimum width and 2 keeps the minimum height; any other
        // mode lets the child shrink to zero on both axes.
        if (this.sizeMode == 1) {
            i = ConstraintMath.minWidth(j);
        } else {
            i = 0;
        }
        if (this.sizeMode == 2) {
            i2 = ConstraintMath.minHeight(j);
        }
        MeasuredLayout layout = measurable.measure(SizeFactory.constraints(i, ConstraintMath.maxWidth(j), i2, ConstraintMath.maxHeight(j)));
        // For example, with min width 100, max 300 and a child 50 wide, the layout reports a width
        // of 100.
        int d = RangeUtils.coerceIn(layout.width, ConstraintMath.minWidth(j), ConstraintMath.maxWidth(j));
        int d2 = RangeUtils.coerceIn(layout.height, ConstraintMath.minHeight(j), ConstraintMath.maxHeight(j));
        return measureScope.layout(d, d2, Alignment.DEFAULT, new OffsetLayoutLambda(this, d, layout, d2, measureScope));
    }
}
