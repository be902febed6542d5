/*
 * Creates repository tasks from tax-calendar deadlines. One version keeps only the current month's
 * deadlines for a schedule, then reloads. The other builds tasks from the items already in state
 * and reports the success count.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Creates the tasks for the deadlines of [scheduleKey] that fall in the current month.
 */
private suspend fun ContainerHolder.syncTasks(scheduleKey: String, organizationId: Int) {
    _state.value = _state.value.copy(isLoading = true)
    val allTasks = TaxCalendar.deadlinesFor(scheduleKey)
    val items = allTasks.filter {
        // Both the current time and the due date are read for each deadline.
        val now = Calendar.getInstance()
        // A due date that fails to parse drops that deadline instead of throwing.
        val date = DateFormats.dateFormat.parse(it.dueDate) ?: return@filter false
        val taskCal = Calendar.getInstance().apply { time = date }
        // Year is compared too, so a March deadline from an earlier year is excluded.
        now.get(Calendar.MONTH) == taskCal.get(Calendar.MONTH) &&
                now.get(Calendar.YEAR) == taskCal.get(Calendar.YEAR)
    }
    val tasks = TaxCalendar.buildTasks(organizationId, items)
    // Creation results are not checked here.
    tasks.forEach { taskRepository.createTask(it) }
    viewModelScope.launch { loadTasks() }
}

/**
 * Creates the tasks for the active organization and reports how many were added.
 */
suspend fun TaskViewModelContext.syncTasks() {
    // A blank or non-numeric organization id returns before any state change.
    val organizationId = activeOrgStore.orgId.value.toIntOrNull() ?: return
    _state.update { it.copy(isSyncing = true, message = null) }
    val tasks = TaxCalendar.buildTasks(organizationId, _state.value.items)
    // Counts only creations that succeed.
    var added = 0
    tasks.forEach { task ->
        taskRepository.createTask(task).onSuccess { added += 1 }
    }
    _state.update { it.copy(isSyncing = false, message = "Добавлено задач: $added") }
}
