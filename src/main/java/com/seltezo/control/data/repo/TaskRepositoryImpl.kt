/*
 * Keeps the active organization's tasks in a local database and calls the server only when a token
 * arrives within three seconds, falling back to local writes otherwise. Reads return the cached
 * list and leave refreshing to a background pull. The network is queried directly only when the
 * cache is empty. Status changes and creations that cannot reach the server are stored locally and
 * recorded as sync actions, and then a sync job is enqueued. New tasks get a negative temporary
 * id, and ids already mapped by SyncWorker are swapped for server ids before any call.
 */
package com.seltezo.control.data.repo

import android.content.Context
import com.seltezo.control.data.db.SyncActionDao
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.data.db.TaskDao
import com.seltezo.control.data.network.TaskApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.sync.TaskSyncPayload
import com.seltezo.control.domain.AccountingTask
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.TaskRepository
import com.seltezo.control.sync.OfflineSyncCoordinator
import com.seltezo.control.work.SyncScheduler
import com.seltezo.control.work.SyncWorker
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import com.seltezo.control.data.db.TaskEntity
import com.seltezo.control.data.network.TaskResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements TaskRepository over the remote API, the task table and the sync action queue; the
 * context is only passed on to enqueue background work.
 */
class TaskRepositoryImpl(
    private val api: TaskApi,
    private val dao: TaskDao,
    private val syncDao: SyncActionDao,
    private val tokenStore: AuthTokenStore,
    private val orgStore: ActiveOrgStore,
    private val context: Context
) : TaskRepository {

    /**
     * Used here only to encode sync payloads, so ignoreUnknownKeys, which affects decoding alone,
     * plays no part.
     */
    private val json = Json { ignoreUnknownKeys = true }

    // Ждёт непустой токен не дольше 3 секунд, иначе возвращает null
    private suspend fun getToken(): String? {
        return withTimeoutOrNull(3000) {
            FilteredTokenFlow(tokenStore.tokenFlow).first()
        }
    }

    private fun scheduleSync() {
        SyncScheduler.enqueue(context)
    }

    override suspend fun getTasks(): Result<List<AccountingTask>> {
        // A non-numeric or empty org id fails before any database or network work.
        val orgId = orgStore.orgId.value.toIntOrNull() ?: return Result.failure(Exception("Организация не выбрана"))

        // first() takes one snapshot of the cached rows rather than observing them.
        val cachedTasks = dao.getTasks(orgId).first().map { it.toDomain() }

        // The background pull is enqueued on every call that gets past the org check, even when
        // cached data is returned at once.
        OfflineSyncCoordinator.enqueueBackgroundPull(context)
        if (cachedTasks.isNotEmpty()) {
            return Result.success(cachedTasks)
        }

        return try {
            val token = getToken()
            // Without a token, the cached list, which is known to be empty here, is returned as a
            // success.
            if (token == null) return Result.success(cachedTasks)

            val freshList = api.getTasks(token, orgId).map { it.toDomain() }

            dao.upsertAll(freshList.map { it.toEntity() })

            // Удаляем из локальной базы задачи, которых нет в ответе сервера
            val freshIds = freshList.map { it.id }
            // An empty server list skips deletion, so cached rows survive an empty response.
            if (freshIds.isNotEmpty()) {
                dao.deleteMissing(orgId, freshIds)
            }

            Result.success(freshList)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun updateTaskStatus(taskId: Int, status: String): Result<AccountingTask> {
        val normalizedStatus = normalizeTaskStatus(status)
        // A task created under a temporary id that SyncWorker has since sent goes out under its
        // server id.
        val taskId = SyncWorker.syncedTaskIds[taskId] ?: taskId

        return try {
            val token = getToken()
            // Only positive ids reach the server; temporary negative ids always take the local
            // path below.
            if (taskId > 0 && token != null) {
                val taskDto = api.updateStatus(token, taskId, normalizedStatus)
                val updatedTask = taskDto.toDomain()
                dao.upsert(updatedTask.toEntity())
                return Result.success(updatedTask)
            }

            // The status is written to the cache and, for positive ids only, queued for the sync
            // worker.
            val updatedTask = applyLocalStatus(taskId = taskId, status = normalizedStatus)
            queueStatusSync(taskId = taskId, status = normalizedStatus)
            Result.success(updatedTask)
        } catch (e: Exception) {
            // Any failure of the network call or cache write becomes a local update plus a queued
            // action, reported as success; if this local write throws too, the exception
            // propagates.
            val updatedTask = applyLocalStatus(taskId = taskId, status = normalizedStatus)
            queueStatusSync(taskId = taskId, status = normalizedStatus)
            Result.success(updatedTask)
        }
    }

    override suspend fun acceptTask(taskId: Int): Result<AccountingTask> {
        val taskId = SyncWorker.syncedTaskIds[taskId] ?: taskId
        return try {
            val token = getToken()
            if (taskId > 0 && token != null) {
                val response = api.takeTask(token, taskId)
                val updatedTask = response.task?.toDomain()
                    ?: return Result.failure(Exception(response.message ?: "Не удалось принять задачу"))

                dao.upsert(updatedTask.toEntity())
                Result.success(updatedTask)
            } else {
                // Offline acceptance stamps startedAt with the current local time.
                val updatedTask = applyLocalStatus(taskId = taskId, status = "in_progress", startedAt = nowTimestamp())
                queueStatusSync(taskId = taskId, status = "in_progress")
                Result.success(updatedTask)
            }
        } catch (e: Exception) {
            // Unlike updateTaskStatus, a failed acceptance is neither applied locally nor queued,
            // and is reported as a failure.
            Result.failure(e)
        }
    }

    private suspend fun applyLocalStatus(
        taskId: Int,
        status: String,
        startedAt: String? = null
    ): AccountingTask {
        // When no cached row exists, a placeholder with an empty title and the new status is
        // stored.
        val current = dao.getById(taskId)?.toDomain()
        // For "in_progress", startedAt is the given value, else the cached one, else now; any
        // other status keeps the cached startedAt, so moving to "completed" does not clear it.
        val updatedTask = (current ?: AccountingTask(
            id = taskId,
            title = "",
            status = status
        )).copy(
            status = status,
            startedAt = if (status == "in_progress") startedAt ?: current?.startedAt ?: nowTimestamp() else current?.startedAt
        )

        dao.upsert(updatedTask.toEntity())
        return updatedTask
    }

    private suspend fun queueStatusSync(taskId: Int, status: String) {
        // Non-positive ids are never queued, so status changes to a temporary task stay local.
        if (taskId <= 0) return
        // The id is encoded as a string, e.g. {"id":"42","status":"completed"}.
        syncDao.insert(
            SyncActionEntity(
                type = "UPDATE_TASK_STATUS",
                payloadJson = json.encodeToString(mapOf("id" to taskId.toString(), "status" to status))
            )
        )
        scheduleSync()
    }

    override suspend fun createTask(task: AccountingTask): Result<AccountingTask> {
        val orgId = orgStore.orgId.value.toIntOrNull() ?: return Result.failure(Exception("Организация не выбрана"))
        val normalizedTask = task.copy(status = normalizeTaskStatus(task.status))
        // Временный отрицательный id до синхронизации с сервером
        val tempId = -(System.currentTimeMillis() and 0x7fffffffL).toInt().coerceAtLeast(1)
        // organizationId is always replaced by the active organization, whatever the caller set.
        val tempTask = normalizedTask.copy(id = tempId, organizationId = orgId)

        dao.upsert(tempTask.toEntity())

        val payload = TaskSyncPayload(tempId, tempTask)
        syncDao.insert(SyncActionEntity(type = "CREATE_TASK", payloadJson = json.encodeToString(payload)))
        scheduleSync()
        // The returned task carries the temporary id; no network call is made here.
        return Result.success(tempTask)
    }
}

/**
 * Copies each field of a cached row into a domain task; the status is not normalized on this path.
 */
private fun TaskEntity.toDomain(): AccountingTask = AccountingTask(
    id = id,
    title = title,
    description = description,
    dueDate = dueDate,
    status = status,
    organizationId = organizationId,
    assignedToUserId = assignedToUserId,
    assignedToUserName = assignedToUserName,
    startedAt = startedAt
)

/**
 * The inverse of the row mapping above, used for every cache write.
 */
private fun AccountingTask.toEntity(): TaskEntity = TaskEntity(
    id = id,
    title = title,
    description = description,
    dueDate = dueDate,
    status = status,
    organizationId = organizationId,
    assignedToUserId = assignedToUserId,
    assignedToUserName = assignedToUserName,
    startedAt = startedAt
)

/**
 * due_date is preferred, and deadline is used only when it is null; the status is normalized here.
 */
private fun TaskResponse.toDomain(): AccountingTask = AccountingTask(
    id = id,
    title = title,
    description = description,
    dueDate = due_date ?: deadline,
    status = normalizeTaskStatus(status),
    organizationId = organizationId,
    assignedToUserId = assignedToUserId,
    assignedToUserName = assignedToUserName,
    startedAt = startedAt
)

private fun nowTimestamp(): String {
    // A new formatter is built on each call; it gives second precision in the device's default
    // time zone.
    val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return fmt.format(Date())
}

// Maps status aliases from the API to the app's statuses; unknown values pass through unchanged.
private fun normalizeTaskStatus(status: String): String {
    // Matching uses the trimmed value, so " done " maps to "completed", but an unmatched status is
    // returned untrimmed and a blank one becomes "pending".
    return when (status.trim()) {
        "pending", "not_started" -> "pending"
        "in_progress" -> "in_progress"
        "completed", "done" -> "completed"
        "overdue" -> "overdue"
        "cancelled" -> "cancelled"
        else -> status.ifBlank { "pending" }
    }
}
