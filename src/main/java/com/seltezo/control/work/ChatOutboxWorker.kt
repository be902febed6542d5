package com.seltezo.control.work

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.seltezo.control.domain.ChatRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/** Sends the chat messages written offline (the chat_outbox table). Started by ChatSyncScheduler. */
@HiltWorker
class ChatOutboxWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val chatRepository: ChatRepository
) : CoroutineWorker(appContext, params) {

    /** A failed flush leaves the messages in the outbox and is retried with WorkManager's backoff. */
    override suspend fun doWork(): Result = try {
        chatRepository.flushOutbox()
        Result.success()
    } catch (e: Exception) {
        Log.w("ChatOutboxWorker", "Outbox flush failed: ${e.message}")
        Result.retry()
    }
}
