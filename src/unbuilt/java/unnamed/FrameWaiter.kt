/*
 * Suspends a coroutine until a display frame and returns onFrame's result. Each constructor fixes
 * kind together with target and coordinator, and withFrameNanos casts those two fields back by
 * kind. Kind 0 pairs a Choreographer with a UiDispatcher, and kind 1 pairs a delegate FrameClock
 * with a PauseGate.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Frame clock with two modes: [kind] 0 waits for a [Choreographer] frame, either through the
 * [UiDispatcher] bound to that choreographer or directly; [kind] 1 waits until its gate is open
 * and then delegates to another [FrameClock].
 */
class FrameWaiter : FrameClock {
    val kind: Int
    val target: Any
    val coordinator: Any

    constructor(delegate: FrameClock) {
        kind = 1
        target = delegate
        coordinator = PauseGate(2)
    }

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
        when (kind) {
            0 -> {
                val dispatcher = coordinator as UiDispatcher
                val choreographer = target as Choreographer
                // onFrame runs inside runCatching, so an exception it throws resumes the caller
                // with that exception rather than escaping into the frame callback.
                suspendCancellableCoroutine { cont ->
                    val callback = Choreographer.FrameCallback { t -> cont.resumeWith(runCatching { onFrame(t) }) }
                    // When the dispatcher drives this choreographer, waiters share it: three calls
                    // in one frame add three callbacks but post dispatchCallback once, while
                    // frameScheduled stays true.
                    if (dispatcher.choreographer == choreographer) {
                        synchronized(dispatcher.lock) {
                            dispatcher.frameCallbacks.add(callback)
                            if (!dispatcher.frameScheduled) {
                                dispatcher.frameScheduled = true
                                dispatcher.choreographer.postFrameCallback(dispatcher.dispatchCallback)
                            }
                        }
                        cont.invokeOnCancellation { dispatcher.removeFrameCallback(callback) }
                    } else {
                        // Any other choreographer gets the callback posted directly, one post per
                        // call.
                        choreographer.postFrameCallback(callback)
                        cont.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
                    }
                }
            }
            else -> {
                val gate = coordinator as PauseGate
                // An open gate passes straight to the delegate without suspending.
                val open = synchronized(gate.lock) { gate.isOpen }
                if (!open) {
                    // Suspend until the gate is opened
                    suspendCancellableCoroutine<Unit> { cont ->
                        synchronized(gate.lock) {
                            gate.awaiters.add(cont)
                        }
                        // A cancelled waiter is taken out of awaiters under the same lock.
                        cont.invokeOnCancellation {
                            synchronized(gate.lock) { gate.awaiters.remove(cont) }
                        }
                    }
                }
                (target as FrameClock).withFrameNanos(onFrame)
            }
        }

    constructor(choreographer: Choreographer, dispatcher: UiDispatcher) {
        kind = 0
        target = choreographer
        coordinator = dispatcher
    }
}
