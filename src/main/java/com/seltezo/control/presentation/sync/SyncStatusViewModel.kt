/*
 * Builds the sync status banner state by combining connectivity, the count of pending sync actions
 * from the DAO, and whether the unique work "goc_sync_queue" is running. The combined result is
 * shared as a StateFlow in viewModelScope. Sharing stops five seconds after the last subscriber
 * leaves, and the default state is the starting value. Separately, init collects connectivity and
 * pending count for the ViewModel's whole life. It enqueues a sync through SyncScheduler on the
 * first emission and on certain transitions. retrySync enqueues with a second argument of true.
 */
package com.seltezo.control.presentation.sync

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.seltezo.control.data.db.SyncActionDao
import com.seltezo.control.utils.NetworkMonitor
import com.seltezo.control.work.SyncScheduler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SyncStatusViewModel @Inject constructor(
    syncDao: SyncActionDao,
    networkMonitor: NetworkMonitor,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    private val workManager = WorkManager.getInstance(context)

    /**
     * Emits true while any work under the unique name is RUNNING, and distinctUntilChanged drops
     * repeated values so combine does not re-emit for the same value.
     */
    private val isSyncing: Flow<Boolean> = workManager
        .getWorkInfosForUniqueWorkFlow("goc_sync_queue")
        .map { infos -> infos.any { it.state == WorkInfo.State.RUNNING } }
        .distinctUntilChanged()

    val state: StateFlow<SyncStatusState> =
        combine(
            networkMonitor.isOnline,
            syncDao.observePendingCount(),
            isSyncing,
        ) { isOnline, pendingCount, syncing ->
            val isVisible = !isOnline || pendingCount > 0 || syncing
            // Order matters: syncing wins over every other case, so an offline device with queued
            // items still shows the syncing text while work runs. For example, offline with 3
            // pending and not syncing gives the offline message with the count.
            val message = when {
                syncing -> "Синхронизация..."
                !isOnline && pendingCount > 0 -> "Нет сети · $pendingCount операций в очереди"
                !isOnline -> "Нет подключения к интернету"
                pendingCount > 0 -> "В очереди: $pendingCount · нажмите для повтора"
                else -> ""
            }
            SyncStatusState(
                isOnline = isOnline,
                pendingCount = pendingCount,
                message = message,
                isVisible = isVisible,
                isSyncing = syncing,
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = SyncStatusState(),
        )

    init {
        viewModelScope.launch {
            // React to transitions (0→pending, offline→online) to fire sync immediately
            var prevPending: Int? = null
            var prevOnline: Boolean? = null
            // Unlike state, this collection does not depend on subscribers, so automatic
            // enqueueing happens even when no UI observes.
            combine(networkMonitor.isOnline, syncDao.observePendingCount()) { online, pending ->
                Pair(online, pending)
            }.collect { (isOnline, pendingCount) ->
                if (isOnline && pendingCount > 0) {
                    val pendingTransitioned = prevPending != null && prevPending == 0 && pendingCount > 0
                    val becameOnline = prevOnline == false && isOnline
                    // Example: the first emission, online with 2 pending, enqueues because
                    // prevPending is null. Going from 2 to 3 pending while online enqueues
                    // nothing. Going offline and then back online with 3 pending enqueues through
                    // becameOnline.
                    if (pendingTransitioned || becameOnline || prevPending == null) {
                        SyncScheduler.enqueue(context)
                    }
                }
                // The previous values update on every emission, including offline or zero-pending
                // ones, so each transition is judged against the latest state.
                prevOnline = isOnline
                prevPending = pendingCount
            }
        }
    }

    fun retrySync() {
        SyncScheduler.enqueue(context, true)
    }
}
