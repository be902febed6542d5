/*
 * Runs one of three unrelated steps chosen by kind: drawing a bitmap shifted sideways, starting an
 * animation toward a target inside an effect, or advancing a value toward zero by one frame. The
 * fields target, state and value hold different objects for each kind, and invoke casts them back.
 */
package unnamed;

public final class AnimationStepAction extends AbstractLambda implements ValueCallback {
    public final int kind;
    public final Object state;
    public final Object target;
    public final float value;

    /**
     * Sets kind 0, the drawing step, where value is the horizontal shift.
     */
    public AnimationStepAction(float f, BitmapSource bitmapSource, DrawStyle drawStyle) {
        super(1);
        this.kind = 0;
        this.value = f;
        this.target = bitmapSource;
        this.state = drawStyle;
    }

    /**
     * Used for kinds 1 and above; the objects passed must match the casts that kind makes in
     * invoke.
     */
    public AnimationStepAction(Object obj, float f, Object obj2, int i) {
        super(1);
        this.kind = i;
        this.target = obj;
        this.value = f;
        this.state = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.state;
        float f = this.value;
        Object obj3 = this.target;
        switch (i) {
            case 0: {
                DrawScopeWrapper drawScopeWrapper = (DrawScopeWrapper) obj;
                // Content is drawn first, so the bitmap lands on top of it.
                drawScopeWrapper.drawContent();
                BitmapSource bitmapSource = (BitmapSource) obj3;
                DrawStyle drawStyle = (DrawStyle) obj2;
                CanvasDrawScope drawScope = drawScopeWrapper.drawScope;
                DrawContext drawContext = drawScope.drawContext;
                long size = drawContext.getSize();
                // Canvas state and size are saved so the translation affects only this image, and
                // the finally block restores both even if drawing throws.
                drawContext.getCanvas().save();
                try {
                    DrawTransform transform = (DrawTransform) drawContext.transform;
                    transform.translate(f, 0.0f);
                    DrawCanvas canvas = ((DrawContext) transform.owner).getCanvas();
                    canvas.translate(Float.intBitsToFloat(0), Float.intBitsToFloat(0));
                    canvas.applyTransform();
                    canvas.translate(-Float.intBitsToFloat(0), -Float.intBitsToFloat(0));
                    drawScope.drawImage(bitmapSource, drawStyle);
                } finally {
                    drawContext.getCanvas().restore();
                    drawContext.setSize(size);
                }
                return unit;
            }
            case 1: {
                EffectScope monitor = (EffectScope) obj;
                FloatAnimationState animationState = (FloatAnimationState) obj3;
                // A new animation is launched only when the current value differs from the target,
                // so an unchanged target starts nothing.
                if (((Number) animationState.current.getValue()).floatValue() != f) {
                    Launcher.launch((CoroutineScope) obj2, null, null, new AnimateToJob(animationState, f, null, 1), 3);
                }
                return new DisposeResult(4);
            }
            default: {
                long longValue = ((Number) obj).longValue();
                ZeroingAnimator z = (ZeroingAnimator) obj3;
                // On the first frame the stored time still holds the sentinel, so it is set to
                // this frame time and the elapsed time becomes zero.
                if (z.lastFrameTime == Long.MIN_VALUE) {
                    z.lastFrameTime = longValue;
                }
                float f2 = z.value;
                FloatVector startVector = new FloatVector(f2);
                FloatVector zeroValue = ZeroingAnimator.ZeroValue;
                // A zero speed factor plays the whole animation in one step
                long j = f == 0.0f ? z.anchorScope.durationNanos(new FloatVector(f2), zeroValue, z.offset) : MathUtils.roundToLong((longValue - z.lastFrameTime) / f);
                Animation animation = z.anchorScope;
                // Each frame restarts the animation from the current value with the stored
                // velocity, toward zero, and reads value and velocity at the play time.
                float f3 = ((FloatVector) animation.valueAt(j, startVector, zeroValue, z.offset)).value;
                z.offset = (FloatVector) animation.velocityAt(j, startVector, zeroValue, z.offset);
                z.lastFrameTime = longValue;
                // The callback gets how far the value fell this frame; for example, going from 10
                // to 7 passes 3.
                float delta = z.value - f3;
                z.value = f3;
                ((ValueCallback) obj2).invoke(delta);
                return unit;
            }
        }
    }
}
