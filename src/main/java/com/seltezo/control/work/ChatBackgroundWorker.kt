package com.seltezo.control.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import com.seltezo.control.push.ChatBackgroundSyncService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Chat sync while the app is in the background: flushes the outbox, pulls new messages and
 * notifies about them (ChatBackgroundSyncService). Scheduled by OfflineSyncCoordinator and
 * ChatSyncScheduler.
 */
@HiltWorker
class ChatBackgroundWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val chatSync: ChatBackgroundSyncService
) : CoroutineWorker(appContext, params) {

    /**
     * syncAndNotify is false both when logged out and when the sync failed; the next periodic run
     * tries again, so the run itself always ends as success.
     */
    override suspend fun doWork(): Result {
        chatSync.syncAndNotify()
        return Result.success()
    }

    companion object {
        fun constraints(): Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
