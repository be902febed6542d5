package com.seltezo.control.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import com.seltezo.control.data.sync.OfflineDataSyncService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Background pull for offline mode: fills Room from the server (organizations, users,
 * counterparties, products, tasks, customer orders, chat). Scheduled by OfflineSyncCoordinator.
 */
@HiltWorker
class BackgroundDataSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val pullService: OfflineDataSyncService
) : CoroutineWorker(appContext, params) {

    /**
     * pullAllFromServer logs its own failures and is false when logged out; the periodic pull
     * tries again, so the run always ends as success, like the app's other workers.
     */
    override suspend fun doWork(): Result {
        pullService.pullAllFromServer()
        return Result.success()
    }

    companion object {
        fun constraints(): Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
