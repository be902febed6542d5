/*
 * Collects the provider's flow into an ObserverCollector built from the observer and index.
 */
package unnamed

class ObserveFlowContinuation(
    private val source: FlowProvider,
    private val observer: FlowObserver,
    private val index: Int,
) {
    suspend fun observe() {
        source.flow().collect(ObserverCollector(observer, index))
    }
}
