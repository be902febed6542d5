/*
 * Registers the app's background sync jobs with WorkManager at startup. onAppStarted calls
 * SyncScheduler first, then a one-off data pull, a one-off chat sync and a periodic data pull.
 * Each job is unique work under its own name, so repeated app starts do not stack duplicates. The
 * one-off and periodic pulls share a worker and its constraints but use different names, so both
 * can be queued at once.
 */
package com.seltezo.control.sync

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.seltezo.control.work.BackgroundDataSyncWorker
import com.seltezo.control.work.ChatBackgroundWorker
import com.seltezo.control.work.SyncScheduler
import java.util.concurrent.TimeUnit

object OfflineSyncCoordinator {
    fun onAppStarted(context: Context) {
        SyncScheduler.enqueue(context)
        enqueueBackgroundPull(context)
        enqueueChatBackgroundSync(context)
        schedulePeriodicSync(context)
    }

    fun enqueueChatBackgroundSync(context: Context) {
        val request = OneTimeWorkRequestBuilder<ChatBackgroundWorker>()
            .setConstraints(ChatBackgroundWorker.constraints())
            .build()
        // KEEP drops this request while a chat sync under the same name is still pending or
        // running.
        WorkManager.getInstance(context)
            .enqueueUniqueWork("goc_chat_background_sync_once", ExistingWorkPolicy.KEEP, request)
    }

    fun enqueueBackgroundPull(context: Context, immediate: Boolean = false) {
        val request = OneTimeWorkRequestBuilder<BackgroundDataSyncWorker>()
            .setConstraints(BackgroundDataSyncWorker.constraints())
            .build()
        // With immediate set, REPLACE cancels any queued or running pull and starts this one;
        // otherwise an existing pull is kept.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "goc_background_pull",
                if (immediate) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
                request
            )
    }

    private fun schedulePeriodicSync(context: Context) {
        // 15 minutes is WorkManager's minimum period.
        val request = PeriodicWorkRequestBuilder<BackgroundDataSyncWorker>(15, TimeUnit.MINUTES)
            .setConstraints(BackgroundDataSyncWorker.constraints())
            .build()
        // KEEP leaves an existing schedule in place, so each app start does not reset its timer.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "goc_background_pull_periodic",
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
    }
}
