/*
 * Suspends until the source's await result arrives; the flag is ignored.
 */
package unnamed

class FlowSuspendContinuation {

    suspend operator fun invoke(flow: SuspendingSource, flag: Boolean): Any? {
        return flow.await()
    }
}
