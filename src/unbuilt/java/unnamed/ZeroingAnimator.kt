package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlin.math.abs

internal class ZeroingAnimator {
    val anchorScope: VectorizedSpec
    var isAnimating = false
    var value = 0f
    var lastFrameTime = Long.MIN_VALUE
    var offset = ZeroValue

    constructor(settings: AnimationSettings) {
        anchorScope = settings.vectorize(FloatConverter.Instance)
    }

    /** Animates [value] to zero one frame at a time, calling [afterFrame] after each frame. */
    suspend fun animateToZero(beforeFrame: (Float) -> Unit, afterFrame: () -> Unit) {
        // Not reentrant: a second concurrent call throws IllegalStateException.
        check(!isAnimating) { "animateToZero called while previous animation is running" }
        // A context without ScaleFactor is treated as scale 1.
        val density = currentCoroutineContext()[ScaleFactor]?.scale() ?: 1f
        isAnimating = true
        try {
            // Frames repeat until the value is within 0.01 of zero.
            while (abs(value) >= 0.01f) {
                FrameClocks.frameClock(currentCoroutineContext())
                    .withFrame(FrameCallback(this, density, beforeFrame, 2))
                afterFrame()
                // A zero scale needs only a single frame
                if (density == 0f) break
            }
            // Settle whatever is left in one more frame
            if (abs(value) != 0f) {
                FrameClocks.frameClock(currentCoroutineContext())
                    .withFrame(AnimatorCallback(this, 7, beforeFrame))
                afterFrame()
            }
        } finally {
            // Runs even on cancellation, so the next call starts from a reset state and can pass
            // the check.
            lastFrameTime = Long.MIN_VALUE
            offset = ZeroValue
            isAnimating = false
        }
    }

    companion object {
        /** The zero vector. */
        val ZeroValue = FloatResult(0f)
    }
}
