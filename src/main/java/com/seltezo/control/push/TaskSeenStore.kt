package com.seltezo.control.push

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Remembers, per task id, the last status TaskPushCoordinator announced, so a poll notifies only
 * new tasks and status changes. Kept in SharedPreferences so it survives a restart.
 */
@Singleton
class TaskSeenStore @Inject constructor(
    @ApplicationContext context: Context
) {
    private val prefs = context.getSharedPreferences("task_seen", Context.MODE_PRIVATE)

    private fun key(taskId: Int) = "task_state_$taskId"

    /** Null when nothing was recorded for this task. */
    fun lastNotifiedState(taskId: Int): String? = prefs.getString(key(taskId), null)

    fun markNotified(taskId: Int, status: String) {
        prefs.edit().putString(key(taskId), status).apply()
    }
}
