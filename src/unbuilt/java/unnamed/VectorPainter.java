/*
 * Paints a vector image tree. Alpha and colour filter are stored when applied, and the intrinsic
 * size comes from a state that starts at zero. onDraw hands the alpha and filter to the renderer,
 * mirrored horizontally in right-to-left layouts when auto-mirroring is on, then records the frame
 * index it drew.
 */
package unnamed;

public final class VectorPainter extends Painter {
    public ColorFilter colorFilter;
    public int lastRenderedFrame;
    public final ProgressController frameIndex;
    public float alpha;
    public final VectorRenderer renderer;
    /**
     * Intrinsic size and the auto-mirror flag live in state objects, starting at a zero Size and
     * false.
     */
    public final ValueState size$delegate = ComposeStateKt.mutableStateOf(new Size(0L));
    public final ValueState autoMirror$delegate = ComposeStateKt.mutableStateOf(Boolean.FALSE);

    public VectorPainter(VectorGroup root) {
        VectorRenderer vectorRenderer = new VectorRenderer(root);
        // The renderer reports invalidation through a callback that refers back to this painter.
        vectorRenderer.onInvalidate = new NodeCallback(14, this);
        this.renderer = vectorRenderer;
        this.frameIndex = new ProgressController(0);
        this.alpha = 1.0f;
        // -1 means no frame has been drawn yet.
        this.lastRenderedFrame = -1;
    }

    @Override // unnamed.Painter
    public final boolean applyAlpha(float f) {
        this.alpha = f;
        return true;
    }

    @Override // unnamed.Painter
    public final boolean applyColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override // unnamed.Painter
    public final long getIntrinsicSize() {
        return ((Size) this.size$delegate.getValue()).value;
    }

    @Override // unnamed.Painter
    public final void onDraw(DrawScope drawScope) {
        DrawContext drawContext = drawScope.drawContext;
        ColorFilter colorFilter = this.colorFilter;
        VectorRenderer vectorRenderer = this.renderer;
        // Without an applied filter, the renderer's default filter is used.
        if (colorFilter == null) {
            colorFilter = (ColorFilter) vectorRenderer.defaultColorFilter.getValue();
        }
        if (((Boolean) this.autoMirror$delegate.getValue()).booleanValue() && drawScope.getLayoutDirection() == LayoutDirection.Rtl) {
            long center = drawContext.getCenter();
            MutableRect mutableRect = drawContext.transform;
            long size = mutableRect.getSize();
            // The canvas is saved before the flip, then restored along with the transform size in
            // finally, so later drawing is not mirrored even if draw throws.
            mutableRect.getCanvas().save();
            try {
                // Mirrors horizontally around the center for right-to-left layouts
                ((CanvasTransform) mutableRect.canvas).scale(-1.0f, 1.0f, center);
                vectorRenderer.draw(drawScope, this.alpha, colorFilter);
            } finally {
                mutableRect.getCanvas().restore();
                mutableRect.setSize(size);
            }
        } else {
            vectorRenderer.draw(drawScope, this.alpha, colorFilter);
        }
        this.lastRenderedFrame = this.frameIndex.getValue();
    }
}
