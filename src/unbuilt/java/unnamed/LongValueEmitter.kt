/*
 * Turns each emitted ParamsMap into the Long stored under lastNotifyKey(store, key), emitting 0L
 * when it is absent or null.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class LongValueEmitter(private val downstream: FlowCollector<Long>, private val store: NotifyStore, private val key: Int) : FlowCollector<ParamsMap> {
        override suspend fun emit(value: ParamsMap) {
            downstream.emit(value[lastNotifyKey(store, key)] as Long? ?: 0L)
        }
    }
