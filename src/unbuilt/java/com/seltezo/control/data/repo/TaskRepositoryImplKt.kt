package com.seltezo.control.data.repo

import com.seltezo.control.data.db.TaskEntity
import com.seltezo.control.data.network.TaskResponse
import com.seltezo.control.domain.AccountingTask
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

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
 * Prefers due_date and uses deadline only when it is null. The status goes through
 * normalizeTaskStatus, so an API alias such as "done" arrives as "completed".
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

/**
 * A new SimpleDateFormat is made on each call because instances are not thread-safe. The result is
 * to the second, in the device time zone and default locale.
 */
private fun nowTimestamp(): String {
    val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return fmt.format(Date())
}

// Maps status aliases from the API to the app's statuses; unknown values pass through unchanged.
private fun normalizeTaskStatus(status: String): String {
    // Matching uses the trimmed value, so " done " gives "completed", but an unknown value is
    // returned untrimmed. A blank value becomes "pending".
    return when (status.trim()) {
        "pending", "not_started" -> "pending"
        "in_progress" -> "in_progress"
        "completed", "done" -> "completed"
        "overdue" -> "overdue"
        "cancelled" -> "cancelled"
        else -> status.ifBlank { "pending" }
    }
}
