/*
 * Polls the task API for each organization the signed-in user belongs to and posts a notification,
 * also saved through NotificationDao, when a task assigned to that user or to nobody first appears
 * or changes status. One coroutine mirrors the auth token into isLoggedIn and resets the baseline
 * state on logout. A second coroutine polls every 30 seconds while logged in and rechecks every 10
 * seconds otherwise. The first poll after login only records current statuses in TaskSeenStore,
 * and later polls compare against them. Nothing runs until start() is called.
 */
package com.seltezo.control.push

import android.content.Context
import android.util.Log
import com.seltezo.control.data.db.NotificationDao
import com.seltezo.control.data.db.NotificationEntity
import com.seltezo.control.data.network.TaskApi
import com.seltezo.control.data.network.TaskResponse
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.utils.NotificationHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Singleton
class TaskPushCoordinator @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authTokenStore: AuthTokenStore,
    private val orgRepository: OrganizationRepository,
    private val taskApi: TaskApi,
    private val taskSeenStore: TaskSeenStore,
    private val notificationDao: NotificationDao
) {
    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the scope or its sibling
     * coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val notificationHelper = NotificationHelper(context)

    @Volatile private var isLoggedIn = false
    @Volatile private var tasksSeeded = false
    /**
     * Holds the ids of organizations whose baseline fetch threw. Each id is removed the first time
     * a later poll fetches that organization.
     */
    private val unseededOrgIds = ConcurrentHashMap.newKeySet<Int>()

    fun start() {
        scope.launch {
            authTokenStore.tokenFlow.collect { token ->
                if (token.isNullOrBlank()) { tasksSeeded = false; unseededOrgIds.clear() }
                isLoggedIn = !token.isNullOrBlank()
            }
        }
        scope.launch {
            while (isActive) {
                if (isLoggedIn) {
                    // The check runs before the delay, so polling starts within about 10 seconds
                    // of login instead of 30.
                    checkForTaskUpdates()
                    delay(30_000)
                } else {
                    delay(10_000)
                }
            }
        }
    }

    private suspend fun checkForTaskUpdates() {
        // The token is read again here because it may have been cleared after the loop last read
        // isLoggedIn.
        val token = authTokenStore.tokenFlow.first()
        if (token.isNullOrBlank()) return

        val me = authTokenStore.userInfoFlow.first()
        val myId = me.id.toIntOrNull() ?: return

        val orgResult = orgRepository.getOrganizations()
        // A failed organization load ends this poll before tasksSeeded is set, so the baseline
        // pass waits for a poll that succeeds.
        if (orgResult.isFailure) return
        val organizations = orgResult.getOrThrow()

        if (!tasksSeeded) {
            // First poll after login: baseline only (no historical tasks, no duplicate spam).
            for (org in organizations) {
                try {
                    val tasks = taskApi.getTasks(token, org.id)
                    for (task in tasks) {
                        taskSeenStore.markNotified(task.id, task.status)
                    }
                } catch (e: Exception) {
                    // A failed fetch leaves this organization without a baseline; the first later poll
                    // that fetches it takes the baseline instead of notifying.
                    Log.w(TAG, "Task seed failed for org ${org.id}: ${e.message}")
                    unseededOrgIds += org.id
                }
            }
            // This is set even if some organizations failed; those organizations are left to the
            // unseededOrgIds path.
            tasksSeeded = true
            return
        }

        for (org in organizations) {
            try {
                val tasks = taskApi.getTasks(token, org.id)
                // remove returns true only if the id was present, so each organization is
                // baselined silently just once.
                if (unseededOrgIds.remove(org.id)) {
                    for (task in tasks) taskSeenStore.markNotified(task.id, task.status)
                    continue
                }
                for (task in tasks) {
                    processTask(task, myId)
                }
            } catch (e: Exception) {
                Log.w(TAG, "Task poll failed for org ${org.id}: ${e.message}")
            }
        }
    }

    private fun processTask(task: TaskResponse, myId: Int) {
        if (task.id <= 0) return
        val assignedToMe = task.assignedToUserId == myId
        val orgWide = task.assignedToUserId == null
        // Tasks assigned to someone else are skipped and never recorded, so a later reassignment
        // to this user counts as new.
        if (!assignedToMe && !orgWide) return

        val lastState = taskSeenStore.lastNotifiedState(task.id)
        when {
            lastState == null -> {
                // A task that is first seen already completed is recorded without a notification.
                if (task.status == "completed") {
                    taskSeenStore.markNotified(task.id, task.status)
                    return
                }
                // For example, an unseen "pending" task with assignedToUserId equal to myId gets
                // the "Новая задача" title.
                val title = if (assignedToMe) "Новая задача" else "Задача в организации"
                notifyTask(title, task.title, task.id, task.status)
            }
            lastState != task.status -> {
                // An unknown status such as "blocked" is shown as the raw string.
                val statusLabel = statusLabels[task.status] ?: task.status
                notifyTask("Обновление задачи", "${task.title}: $statusLabel", task.id, task.status)
            }
        }
    }

    private fun notifyTask(title: String, body: String, taskId: Int, status: String) {
        // The status is recorded before the launch, so the next poll cannot notify twice even if
        // the insert has not finished.
        taskSeenStore.markNotified(taskId, status)
        scope.launch {
            notificationDao.insert(
                NotificationEntity(title = title, message = body, type = "task")
            )
            notificationHelper.showTaskNotification(title, body, taskId)
            Log.d(TAG, "Task notification id=$taskId status=$status")
        }
    }

    companion object {
        private const val TAG = "TaskPushCoordinator"
        private val statusLabels = mapOf(
            "pending" to "ожидает",
            "in_progress" to "в работе",
            "completed" to "выполнена",
            "overdue" to "просрочена",
            "cancelled" to "отменена"
        )
    }
}
