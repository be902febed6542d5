/*
 * Layout node that applies Dp minimum and maximum width and height bounds to a single child.
 * resolveConstraints turns the four bounds into pixel constraints, the four intrinsic methods use
 * them to clamp the child's intrinsic sizes, and measure combines them with the incoming
 * constraints, either by fitting into them when enforceIncoming is set or axis by axis otherwise,
 * before measuring the child and sizing the layout to it.
 */
package unnamed;

public final class SizeModifier extends LayoutNode implements MeasurePolicy {

    public float minWidth;

    public float minHeight;

    public float maxWidth;

    public float maxHeight;

    /**
     * When true the resolved bounds are fitted into the incoming constraints; when false a
     * specified bound overrides the incoming one on its axis.
     */
    public boolean enforceIncoming;

    // Converts the Dp bounds to pixel constraints; a NaN bound counts as unspecified.
    public final long resolveConstraints(MeasureScope measureScope) {
        int roundToPx;
        int roundToPx2;
        int roundToPx3;
        int roundToPx4;
        // An unspecified maximum means unbounded; a specified one is rounded to pixels and floored
        // at 0.
        if (Dp.isUnspecified(this.maxWidth, Float.NaN)) {
            roundToPx = Integer.MAX_VALUE;
        } else {
            roundToPx = measureScope.roundToPx(this.maxWidth);
            if (roundToPx < 0) {
                roundToPx = 0;
            }
        }
        if (Dp.isUnspecified(this.maxHeight, Float.NaN)) {
            roundToPx2 = Integer.MAX_VALUE;
        } else {
            roundToPx2 = measureScope.roundToPx(this.maxHeight);
            if (roundToPx2 < 0) {
                roundToPx2 = 0;
            }
        }
        if (Dp.isUnspecified(this.minWidth, Float.NaN)) {
            roundToPx3 = 0;
        } else {
            roundToPx3 = measureScope.roundToPx(this.minWidth);
            // The minimum is clamped to the maximum, then to 0, and an unbounded result becomes 0;
            // e.g. minWidth 120px with maxWidth 80px yields 80. The maxima are resolved first
            // because these clamps read them.
            if (roundToPx3 > roundToPx) {
                roundToPx3 = roundToPx;
            }
            if (roundToPx3 < 0) {
                roundToPx3 = 0;
            }
            if (roundToPx3 == Integer.MAX_VALUE) {
                roundToPx3 = 0;
            }
        }
        if (Dp.isUnspecified(this.minHeight, Float.NaN)) {
            roundToPx4 = 0;
        } else {
            roundToPx4 = measureScope.roundToPx(this.minHeight);
            if (roundToPx4 > roundToPx2) {
                roundToPx4 = roundToPx2;
            }
            if (roundToPx4 < 0) {
                roundToPx4 = 0;
            }
            if (roundToPx4 == Integer.MAX_VALUE) {
                roundToPx4 = 0;
            }
        }
        return SizeFactory.createConstraints(roundToPx3, roundToPx, roundToPx4, roundToPx2);
    }

    @Override // unnamed.MeasurePolicy
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, MeasureConstraints kt, int i) {
        long jResolveConstraints = resolveConstraints(intrinsicMeasureScope);
        // A fixed width, with equal minimum and maximum, is returned without querying the child;
        // otherwise the child's intrinsic width is clamped into the resolved range.
        if (ConstraintMath.hasFixedWidth(jResolveConstraints)) {
            return ConstraintMath.maxWidth(jResolveConstraints);
        }
        return SizeFactory.constrainWidth(kt.minIntrinsicWidth(i), jResolveConstraints);
    }

    @Override // unnamed.MeasurePolicy
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, MeasureConstraints kt, int i) {
        long jResolveConstraints = resolveConstraints(intrinsicMeasureScope);
        // Height counterpart of the width rule: a fixed height answers directly, else the child's
        // value is clamped.
        if (ConstraintMath.hasFixedHeight(jResolveConstraints)) {
            return ConstraintMath.maxHeight(jResolveConstraints);
        }
        return SizeFactory.constrainHeight(kt.minIntrinsicHeight(i), jResolveConstraints);
    }

    @Override // unnamed.MeasurePolicy
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, MeasureConstraints kt, int i) {
        long jResolveConstraints = resolveConstraints(intrinsicMeasureScope);
        if (ConstraintMath.hasFixedHeight(jResolveConstraints)) {
            return ConstraintMath.maxHeight(jResolveConstraints);
        }
        return SizeFactory.constrainHeight(kt.maxIntrinsicHeight(i), jResolveConstraints);
    }

    @Override // unnamed.MeasurePolicy
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, MeasureConstraints kt, int i) {
        long jResolveConstraints = resolveConstraints(intrinsicMeasureScope);
        if (ConstraintMath.hasFixedWidth(jResolveConstraints)) {
            return ConstraintMath.maxWidth(jResolveConstraints);
        }
        return SizeFactory.constrainWidth(kt.maxIntrinsicWidth(i), jResolveConstraints);
    }

    @Override // unnamed.MeasurePolicy
    public final MeasureResult measure(MeasureScope measureScope, MeasureConstraints measurable, long j) {
        long jConstrainConstraints;
        long jResolveConstraints = resolveConstraints(measureScope);
        // Fits the resolved range inside the incoming one, so the parent's limits win where the
        // two conflict.
        if (this.enforceIncoming) {
            jConstrainConstraints = SizeFactory.constrainConstraints(j, jResolveConstraints);
        } else {
            int iMinWidth;
            // An unspecified bound takes the incoming value but may not cross the resolved
            // opposite bound; e.g. incoming minimum width 200 with resolved maximum 150 gives 150.
            // A specified bound replaces the incoming value outright.
            if (Dp.isUnspecified(this.minWidth, Float.NaN)) {
                iMinWidth = ConstraintMath.minWidth(j);
                int widthLimit = ConstraintMath.maxWidth(jResolveConstraints);
                if (iMinWidth > widthLimit) {
                    iMinWidth = widthLimit;
                }
            } else {
                iMinWidth = ConstraintMath.minWidth(jResolveConstraints);
            }
            int iMaxWidth;
            // An incoming maximum below the resolved minimum is raised to that minimum.
            if (Dp.isUnspecified(this.maxWidth, Float.NaN)) {
                iMaxWidth = ConstraintMath.maxWidth(j);
                int widthFloor = ConstraintMath.minWidth(jResolveConstraints);
                if (iMaxWidth < widthFloor) {
                    iMaxWidth = widthFloor;
                }
            } else {
                iMaxWidth = ConstraintMath.maxWidth(jResolveConstraints);
            }
            int iMinHeight;
            // The height axis repeats the width rules using the height bounds.
            if (Dp.isUnspecified(this.minHeight, Float.NaN)) {
                iMinHeight = ConstraintMath.minHeight(j);
                int heightLimit = ConstraintMath.maxHeight(jResolveConstraints);
                if (iMinHeight > heightLimit) {
                    iMinHeight = heightLimit;
                }
            } else {
                iMinHeight = ConstraintMath.minHeight(jResolveConstraints);
            }
            int iMaxHeight;
            if (Dp.isUnspecified(this.maxHeight, Float.NaN)) {
                iMaxHeight = ConstraintMath.maxHeight(j);
                int heightFloor = ConstraintMath.minHeight(jResolveConstraints);
                if (iMaxHeight < heightFloor) {
                    iMaxHeight = heightFloor;
                }
            } else {
                iMaxHeight = ConstraintMath.maxHeight(jResolveConstraints);
            }
            jConstrainConstraints = SizeFactory.createConstraints(iMinWidth, iMaxWidth, iMinHeight, iMaxHeight);
        }
        // The child is measured once with the combined constraints; the layout takes the child's
        // exact size and places it through the handler built from that measurement.
        MeasuredLayout measuredLayoutMeasure = measurable.measure(jConstrainConstraints);
        int i = measuredLayoutMeasure.width;
        int i2 = measuredLayoutMeasure.height;
        ReceiptActionHandler receiptActionHandler = new ReceiptActionHandler(measuredLayoutMeasure, 11);
        return measureScope.layout(i, i2, Alignment.emptyLines, receiptActionHandler);
    }
}
