/*
 * Runs frame-by-frame animations on the frame clock found in the coroutine context. animateValue
 * and resumeAnimation build a TargetAnimation and hand it to runAnimationLoop. That loop creates a
 * FrameScope and then waits for frames until the scope stops running. On each frame,
 * updateAnimationState works out the play time, samples value and velocity into the scope, and
 * copies them into the shared AnimationState through syncState. On cancellation the loop stops the
 * scope, and stops the shared state only when its last frame time still matches this loop's frame.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive

object AnimationRunner {
    /**
     * Passes Long.MIN_VALUE as the start time, so the clock of the first frame becomes the start.
     * The value and velocity are cast to Float for onFrame.
     */
    suspend fun animateValue(
        from: Float,
        to: Float,
        initialVelocity: Float,
        callback: ChangeCallback,
        onFrame: (Float, Float) -> Unit,
    ) {
        val converter = Converters.floatConverter
        val velocityVector = AnimVector1D(initialVelocity)
        val animation = TargetAnimation(callback, converter, from, to, velocityVector)
        runAnimationLoop(
            AnimationState(converter, from, velocityVector),
            animation,
            Long.MIN_VALUE,
        ) { scope -> onFrame(scope.value as Float, scope.velocity as Float) }
    }

    /**
     * Samples the initial value and velocity at play time 0, before any frame arrives. Each frame
     * then re-samples from the start time.
     */
    suspend fun runAnimationLoop(
        start: AnimationState,
        spec: AnimationSpecFn,
        startTimeNanos: Long,
        onFrame: (FrameScope) -> Unit,
    ) {
        val initialValue = spec.valueAt(0L)
        val initialVelocity = spec.velocityAt(0L)
        // Stays null until the first frame callback runs. The !! in the loop relies on
        // withFrameNanos having called that callback before it returns.
        var lateInitScope: FrameScope? = null
        try {
            if (startTimeNanos == Long.MIN_VALUE) {
                // Without a start time, the scope is created on the first frame.
                val durationScale = getScaleFactor(coroutineContext)
                // Uses the frame time as both the start time and the last frame time, so the first
                // update works out a play time of 0.
                val firstFrame: (Long) -> Unit = { frameTimeNanos ->
                    val scope = FrameScope(
                        initialValue,
                        spec.converter(),
                        initialVelocity,
                        frameTimeNanos,
                        spec.targetValue(),
                        frameTimeNanos,
                    ) { start.isRunning = false }
                    updateAnimationState(scope, frameTimeNanos, durationScale, spec, start, onFrame)
                    lateInitScope = scope
                }
                if (spec.isInfinite()) {
                    // A policy for infinite animations in the context is not supported.
                    if (coroutineContext[InfinitePolicy.Key] != null) {
                        throw ClassCastException()
                    }
                    coroutineContext.getFrameClock().withFrameNanos(firstFrame)
                } else {
                    coroutineContext.getFrameClock().withFrameNanos { firstFrame(it) }
                }
            } else {
                // Since the scope starts at startTimeNanos, this first update also has a play time
                // of 0.
                val scope = FrameScope(
                    initialValue,
                    spec.converter(),
                    initialVelocity,
                    startTimeNanos,
                    spec.targetValue(),
                    startTimeNanos,
                ) { start.isRunning = false }
                updateAnimationState(scope, startTimeNanos, getScaleFactor(coroutineContext), spec, start, onFrame)
                lateInitScope = scope
            }
            // Ends once updateAnimationState finds the animation finished, or once something else
            // sets isRunning to false.
            while (lateInitScope!!.isRunning) {
                // Re-read on every frame, so a change in scale takes effect while the animation is
                // running.
                val durationScale = getScaleFactor(coroutineContext)
                val nextFrame: (Long) -> Unit = { frameTimeNanos ->
                    updateAnimationState(lateInitScope!!, frameTimeNanos, durationScale, spec, start, onFrame)
                }
                if (spec.isInfinite()) {
                    if (coroutineContext[InfinitePolicy.Key] != null) {
                        throw ClassCastException()
                    }
                    coroutineContext.getFrameClock().withFrameNanos(nextFrame)
                } else {
                    coroutineContext.getFrameClock().withFrameNanos { nextFrame(it) }
                }
            }
        } catch (e: CancellationException) {
            lateInitScope?.isRunning = false
            // When the times differ, the shared state was written later by something else, so it
            // is left running.
            if (lateInitScope?.lastFrameTimeNanos == start.lastFrameTimeNanos) {
                start.isRunning = false
            }
            throw e
        }
    }

    /**
     * Continues from oldState's current value, velocity vector and lastFrameTimeNanos. Play time
     * is counted from that last frame rather than from a new start. No per-frame callback is
     * given.
     */
    suspend fun resumeAnimation(
        oldState: AnimationState,
        targetValue: Float?,
        animSpec: TargetSpec
    ) {
        val value = oldState.value
        runAnimationLoop(
            oldState,
            TargetAnimation(animSpec, oldState.converter, value, targetValue, oldState.velocityVector),
            oldState.lastFrameTimeNanos,
        ) { }
    }

    /**
     * Returns at once if no item in the current event is flagged. Otherwise it keeps performing
     * CoroutineRunner.Final and checks the event each call returns.
     */
    suspend fun awaitFinalStep(
        runner: ResultHolder
    ) {
        // Wait until no item is flagged any more.
        if (runner.host.currentEvent.items.any { it.flag }) {
            do {
                val event = runner.perform(CoroutineRunner.Final)
            } while (event.items.any { it.flag })
        }
    }

    /**
     * Captures the caller's context so that the repeated block stops once the caller is no longer
     * active. The block runs again and again inside state.awaitEventScope.
     */
    suspend fun runInContext(
        state: GestureInputScope,
        block: suspend ResultHolder.() -> Unit
    ) {
        val context = coroutineContext
        state.awaitEventScope {
            while (context.isActive) {
                block()
            }
        }
    }

    /**
     * Play time is the time elapsed since the scope's start divided by the scale. For example, a
     * start of 1_000_000, a frame at 17_000_000 and a scale of 2 give a play time of 8_000_000.
     */
    fun updateAnimationState(
        oldState: FrameScope,
        frameTimeNanos: Long,
        durationScale: Float,
        animation: AnimationSpecFn,
        state: AnimationState,
        onFrame: (FrameScope) -> Unit
    ) {
        // A zero scale jumps straight to the end of the animation.
        val playTimeNanos = if (durationScale == 0f) {
            animation.durationNanos()
        } else {
            ((frameTimeNanos - oldState.startTimeNanos) / durationScale).toLong()
        }
        oldState.lastFrameTimeNanos = frameTimeNanos
        oldState.value = animation.valueAt(playTimeNanos)
        oldState.velocityVector = animation.velocityAt(playTimeNanos)
        if (animation.isFinishedAt(playTimeNanos)) {
            // The finish time is the clock time of the frame, not the play time.
            oldState.finishedTimeNanos = oldState.lastFrameTimeNanos
            oldState.isRunning = false
        }
        // Synced before onFrame, so the callback sees the shared state already updated.
        syncState(oldState, state)
        onFrame(oldState)
    }

    /**
     * Returns 1 when no ScaleKey is present. A negative scale is reported through
     * Checks.onCheckFailed and is still returned.
     */
    fun getScaleFactor(context: CoroutineContext): Float {
        val scale = context[ScaleKey]?.scale() ?: 1f
        if (scale < 0f) {
            Checks.onCheckFailed("negative scale factor")
        }
        return scale
    }

    /**
     * Copies the velocity element by element into desc's existing vector. The number of elements
     * comes from desc's vector.
     */
    fun syncState(newState: FrameScope, desc: AnimationState) {
        desc.value = newState.value
        val velocity = desc.velocityVector
        val frameVelocity = newState.velocityVector
        for (i in 0 until velocity.size()) {
            velocity.set(i, frameVelocity.get(i))
        }
        desc.finishedTimeNanos = newState.finishedTimeNanos
        desc.lastFrameTimeNanos = newState.lastFrameTimeNanos
        desc.isRunning = newState.isRunning
    }

    val unitSize = ThresholdSpec(1f, 1f)
}
