/*
 * Serializes fetches through a shared semaphore: each call waits for a permit, runs the blocking
 * fetch interruptibly, and releases the permit even when it fails.
 */
package unnamed

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class LockedFetchAction(
    private val source: FetchSource,
    private val settings: FetchSettings,
    private val mutex: Semaphore,
    private val dispatcher: FetchDispatcher
) {
    suspend fun fetchWithLock(): FetchResult {
        mutex.acquire()
        try {
            return runInterruptible(ee1.K) { source.fetch(settings, dispatcher) }
        } finally {
            mutex.release()
        }
    }
}
