package com.seltezo.control.work

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.seltezo.control.data.db.NotificationEntity
import com.seltezo.control.data.network.TaskApi
import com.seltezo.control.data.network.TaskResponse
import com.seltezo.control.domain.OrganizationRepository
import kotlinx.coroutines.flow.first
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.db.NotificationDao
import com.seltezo.control.utils.NotificationHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class DeadlineWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val repository: OrganizationRepository,
    private val api: TaskApi,
    private val authStore: AuthTokenStore,
    private val notificationDao: NotificationDao
) : CoroutineWorker(context, workerParams) {

    private val notificationHelper = NotificationHelper(context)
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    override suspend fun doWork(): Result {
        Log.d("DeadlineWorker", "Checking task deadlines...")
        val token = authStore.tokenFlow.first()
        // A missing token ends the run as success, so WorkManager schedules no retry.
        if (token.isNullOrBlank()) return Result.success()

        // If the organization lookup fails, getOrNull yields null and no tasks are checked.
        repository.getOrganizations().getOrNull()?.forEach { org ->
            try {
                val tasks = api.getTasks(token, org.id)
                val now = Calendar.getInstance().timeInMillis

                tasks.forEach { task ->
                    try {
                        processTask(task, now)
                    } catch (e: Exception) {
                        Log.e("DeadlineWorker", "Error processing task: ${task.title}", e)
                    }
                }
            } catch (e: Exception) {
                Log.e("DeadlineWorker", "Error fetching tasks for org: ${org.name}", e)
            }
        }

        // Always success, so failures are only logged and never retried.
        return Result.success()
    }

    private suspend fun processTask(task: TaskResponse, now: Long) {
        if (task.status == "completed") return
        val dueStr = task.due_date ?: return

        val dueMillis = parseDue(dueStr) ?: return
        val diff = dueMillis - now

        // Tax tasks are recognised only by these title words and get a wider window.
        val isTax = task.title.contains("налог", ignoreCase = true) ||
                task.title.contains("декларация", ignoreCase = true) ||
                task.title.contains("уведомление", ignoreCase = true)

        // Windows: 30 min = 1,800,000 ms, 24 h = 86,400,000 ms; a negative diff means overdue and
        // is never reported.
        if (!isTax) {
            if (diff in 0L..(30 * 60 * 1000L)) {
                notifyOnce(
                    "Срок задачи истекает",
                    "До дедлайна меньше 30 мин: ${task.title}",
                    "task_deadline"
                )
            }
        } else if (diff in 0L..(24 * 60 * 60 * 1000L)) {
            notifyOnce(
                "Налоговый дедлайн",
                "Осталось меньше суток: ${task.title}",
                "tax_alert"
            )
        }
    }

    // Falls back to the ISO format, then to a date alone (the start of that day), each only when
    // the format before it throws; an error in the last one propagates.
    private fun parseDue(dueDateStr: String): Long? {
        return try {
            dateFormat.parse(dueDateStr)?.time
        } catch (_: Exception) {
            runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(dueDateStr)?.time }
                .getOrElse { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dueDateStr)?.time }
        }
    }

    // Skips the notification if the same one was stored within the last 12 hours.
    private suspend fun notifyOnce(title: String, message: String, type: String) {
        val recent = notificationDao.getAll().first()
        // Matching ignores type; 12 h = 43,200,000 ms.
        val exists = recent.any { it.title == title && it.message == message && System.currentTimeMillis() - it.timestamp < 12 * 60 * 60 * 1000L }
        if (exists) return
        notificationDao.insert(NotificationEntity(title = title, message = message, type = type))
        notificationHelper.showGeneralNotification(title, message)
    }
}
