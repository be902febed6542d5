package com.seltezo.control.push

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.seltezo.control.work.ChatBackgroundWorker
import com.seltezo.control.work.ChatOutboxWorker
import java.util.concurrent.TimeUnit

/**
 * Chat work that runs while the app is closed: a periodic background sync with notifications
 * (ChatBackgroundWorker) and a flush of the offline outbox (ChatOutboxWorker). Started on login
 * and after boot, stopped on logout.
 */
object ChatSyncScheduler {
    private const val PERIODIC_WORK = "goc_chat_background_sync_periodic"
    private const val OUTBOX_WORK = "goc_chat_outbox_flush"

    fun start(context: Context) {
        val workManager = WorkManager.getInstance(context)
        // Fifteen minutes is the shortest periodic interval WorkManager allows.
        val periodic = PeriodicWorkRequestBuilder<ChatBackgroundWorker>(15, TimeUnit.MINUTES)
            .setConstraints(ChatBackgroundWorker.constraints())
            .build()
        workManager.enqueueUniquePeriodicWork(PERIODIC_WORK, ExistingPeriodicWorkPolicy.KEEP, periodic)
        val outbox = OneTimeWorkRequestBuilder<ChatOutboxWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        workManager.enqueueUniqueWork(OUTBOX_WORK, ExistingWorkPolicy.KEEP, outbox)
    }

    fun stop(context: Context) {
        val workManager = WorkManager.getInstance(context)
        workManager.cancelUniqueWork(PERIODIC_WORK)
        workManager.cancelUniqueWork(OUTBOX_WORK)
    }
}
