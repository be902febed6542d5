package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ContinuationGate : SuspendableGate {
    var waiter: Continuation<Unit>? = null
    var released = false
    override suspend fun await() {
        if (released) return
        // Waiters resume newest first, and each then resumes the one it replaced.
        val previous = waiter
        suspendCoroutine<Unit> { cont -> waiter = cont }
        // Once resumed, pass the signal on to the waiter this one replaced
        previous?.resume(Unit)
    }
}
