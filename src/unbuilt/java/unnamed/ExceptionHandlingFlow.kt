package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [handler] once [sourceFlow] completes: with the cause when it fails (the cause is
 * rethrown afterwards), or with null after normal completion.
 */
class ExceptionHandlingFlow<T>(
    private val sourceFlow: Flow<T>,
    private val handler: suspend FlowCollector<T>.(Throwable?) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            sourceFlow.collect(collector)
        } catch (e: Throwable) {
            // The handler runs on a collector that wraps the failure
            invokeHandlerSafely(FailingFlowCollector(e), handler, e)
            // The original failure is rethrown once the handler returns.
            throw e
        }
        // After normal completion the handler emits downstream through a context-checked wrapper.
        val checkedCollector = ContextCheckingCollector(collector, currentCoroutineContext())
        try {
            checkedCollector.handler(null)
        } finally {
            // Released in finally so it also happens when the handler throws.
            checkedCollector.releaseIntercepted()
        }
    }
}
