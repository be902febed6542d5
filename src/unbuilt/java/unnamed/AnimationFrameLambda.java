/*
 * Adapts a one-argument frame callback: each call takes a frame time and forwards it, with the
 * captured scale and objects, to AnimationRunner.updateAnimationState, then returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class AnimationFrameLambda extends Lambda implements ValueCallback {

    public final Animation animation;

    public final ValueCallback callback;

    public final ResultHolder resultHolder;

    public final float scale;

    public final Brush brush;

    public AnimationFrameLambda(ResultHolder resultHolder, float f, Brush brush, Animation animation, ValueCallback valueCallback) {
        super(1);
        this.resultHolder = resultHolder;
        this.scale = f;
        this.brush = brush;
        this.animation = animation;
        this.callback = valueCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any boxed Number is accepted and read as a long.
        long frameTime = ((Number) obj).longValue();
        // The captured objects are cast to the runner's parameter types here. A mismatched object
        // therefore fails with ClassCastException on the first frame, not at construction.
        AnimationRunner.INSTANCE.updateAnimationState((FrameScope) this.resultHolder.state, frameTime, this.scale, (AnimationSpecFn) this.brush, (AnimationState) this.animation, (Function1) this.callback);
        return Unit.instance;
    }
}
