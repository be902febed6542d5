/*
 * Acts as a layout node's measuring wrapper: every intrinsic-size query and measure call goes to
 * the owner's measurePolicy with this wrapper and the owner's inner wrapper, so the policy's
 * answers become this node's sizes. Alignment lines are computed by SaveIconKt and recorded
 * through AlignmentHelper.
 */
package unnamed;

public final class WrapperNode extends NodeWrapper {
    public final LayoutNodeImpl owner;

    public WrapperNode(LayoutNodeImpl owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public final int maxIntrinsicWidth(int onResponse) {
        return owner.measurePolicy.maxIntrinsicWidth(this, this.owner.outerHolder.innerWrapper(), onResponse);
    }

    @Override
    public final int minIntrinsicWidth(int onResponse) {
        return owner.measurePolicy.minIntrinsicWidth(this, this.owner.outerHolder.innerWrapper(), onResponse);
    }

    /**
     * The constraints are checked before measuring, the policy's result is applied to this wrapper
     * with applyMeasured, and the wrapper itself is returned as the measured layout.
     */
    @Override
    public final MeasuredLayout measure(long onResponse) {
        checkMeasureConstraints(onResponse);
        new ConstraintMath(onResponse);
        LayoutNodeImpl layoutNode = this.owner;
        LayoutMeasurePolicy measurePolicy = layoutNode.measurePolicy;
        LayoutNodeHolder outerWrapper = layoutNode.outerHolder;
        NodeWrapper innerWrapper = outerWrapper.innerWrapper();
        NodeWrapper.applyMeasured(this, measurePolicy.measure(this, innerWrapper, onResponse));
        return this;
    }

    @Override
    public final int maxIntrinsicHeight(int onResponse) {
        return owner.measurePolicy.maxIntrinsicHeight(this, this.owner.outerHolder.innerWrapper(), onResponse);
    }

    @Override
    public final int minIntrinsicHeight(int onResponse) {
        return owner.measurePolicy.minIntrinsicHeight(this, this.owner.outerHolder.innerWrapper(), onResponse);
    }

    /**
     * The computed alignment value is recorded against its marker before it is returned.
     */
    @Override
    public final int calculateAlignment(AlignmentMarker line2) {
        int line = SaveIconKt.calculateAlignment(this, line2);
        AlignmentHelper.record(line, line2);
        return line;
    }
}
