package com.seltezo.control.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

/**
 * Starts [SyncWorker], which replays the `sync_actions` queue, as the unique work
 * "goc_sync_queue" (the name SyncStatusViewModel observes). It runs once the network is up.
 */
object SyncScheduler {
    const val UNIQUE_WORK_NAME = "goc_sync_queue"

    /**
     * A normal call is appended after a run in progress, so an action queued while the worker
     * replays an earlier snapshot is still sent. With [replace] (the banner's retry) any waiting
     * run is replaced by a new one.
     */
    fun enqueue(context: Context, replace: Boolean = false) {
        val request = OneTimeWorkRequestBuilder<SyncWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                UNIQUE_WORK_NAME,
                if (replace) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )
    }
}
