/*
 * Bridges SyncUseCase into a producer channel, running the remote fetch alongside event
 * collection.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SyncEventProducer(private val useCase: SyncUseCase) {

    suspend fun produce(scope: ProducerScope<SyncResult>) {
        // Started lazily so the remote fetch only runs while the events are being collected
        val remoteJob = scope.launch(start = CoroutineStart.LAZY) { useCase.fetchSyncPackage() }
        // Forwards each event into the channel. The fetch starts when collection begins and is
        // cancelled when it ends, whether normally or by failure.
        useCase.events
            .onStart { remoteJob.start() }
            .onCompletion { remoteJob.cancel() }
            .collect { scope.send(it) }
    }

    suspend fun collectSync(collector: SyncCollector) {
        useCase.emitSync(collector)
    }
}
