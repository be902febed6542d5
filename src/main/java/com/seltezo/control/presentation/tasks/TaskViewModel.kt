/*
 * Holds the task screen's state in one StateFlow and drives it from the active organization id in
 * ActiveOrgStore. Each new id clears the shown data, reloads tasks and starts observing that
 * organization's users as assignees. Repository calls run in viewModelScope and write back through
 * update, and a task load whose organization changed mid-request is discarded. The form methods
 * edit draft fields in the state, and createTask builds a task from them, while
 * generateSystemTasks creates a generated batch and then reloads.
 */
package com.seltezo.control.presentation.tasks

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.AccountingTask
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.TaskRepository
import com.seltezo.control.utils.NotificationHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class TaskViewModel @Inject constructor(
    private val taskRepository: TaskRepository,
    private val orgStore: ActiveOrgStore,
    private val orgRepository: OrganizationRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val notificationHelper = NotificationHelper(context)

    /**
     * Starts with isLoading true, so the screen shows loading until the first organization id is
     * collected.
     */
    private val _state = MutableStateFlow(TasksState(isLoading = true))
    val state: StateFlow<TasksState> = _state.asStateFlow()
    /**
     * The running collector of the users stream; it is cancelled on each organization change so
     * that only one organization feeds assignees.
     */
    private var assigneesObserveJob: Job? = null

    init {
        viewModelScope.launch {
            // The organizations are fetched once, before the id collection starts, so that the
            // tax-system lookup below can find them. On failure the list stays empty, and
            // selectedOrgTaxSystem is then always null.
            orgRepository.getOrganizations()
                .onSuccess { organizations ->
                    _state.update { it.copy(organizations = organizations) }
                }
            orgStore.orgId.collect { filter ->
                update {
                    // Clears the tasks, assignees and chosen assignee so nothing from the previous
                    // organization stays visible. For example, switching to "5" takes organization
                    // 5's taxSystem if it is in the list; a blank or unknown id gives null.
                    it.copy(
                        items = emptyList(),
                        selectedOrganizationId = filter,
                        selectedOrgTaxSystem = _state.value.organizations.firstOrNull { it.id.toString() == filter }?.taxSystem,
                        assignees = emptyList(),
                        formAssignedUserId = null
                    )
                }
                // A blank id means no organization, so observation stops and the loading flags are
                // cleared. A non-numeric id still loads tasks, but observeAssignees only cancels
                // and returns.
                if (filter.isNotBlank()) {
                    loadTasks()
                    observeAssignees(filter.toIntOrNull())
                } else {
                    assigneesObserveJob?.cancel()
                    update { it.copy(isLoading = false, assigneesLoading = false) }
                }
            }
        }
    }

    /**
     * Only writes the store; the state changes arrive through the collector in init.
     */
    fun onSelectOrganization(id: String) {
        orgStore.setOrg(id)
    }

    fun loadTasks() {
        // Captured before the request so the result can be matched to the organization that was
        // selected when it started; getTasks itself takes no organization.
        val orgId = _state.value.selectedOrganizationId
        viewModelScope.launch {
            update { it.copy(isLoading = true, error = null) }
            val result = taskRepository.getTasks()
            update { current ->
                if (current.selectedOrganizationId != orgId) {
                    current
                } else if (result.isSuccess) {
                    val tasks = result.getOrThrow()
                    // Runs on every successful load for the selected organization, so each reload
                    // can repeat the same notifications.
                    checkAndNotify(tasks)
                    // Keeps any error set by another call after this load cleared it at its start.
                    current.copy(isLoading = false, items = tasks, error = current.error)
                } else {
                    current.copy(isLoading = false, error = result.exceptionOrNull()?.localizedMessage ?: "Ошибка загрузки")
                }
            }
        }
    }

    private fun checkAndNotify(tasks: List<com.seltezo.control.domain.AccountingTask>) {
        // The filter ensures that dueDate is non-null for the !! below.
        tasks.filter { it.status != "completed" && it.dueDate != null }
            .forEach { task ->
                if (TaskGenerator.isNotificationNeeded(task.dueDate!!)) {
                    notificationHelper.showTaskNotification(
                        "Срок по задаче: ${task.title}",
                        "Осталось менее 14 дней до ${task.dueDate}. Не забудьте выполнить!"
                    )
                }
            }
    }

    fun generateSystemTasks() {
        // Does nothing unless a numeric organization id is selected; the tax system may still be
        // null.
        val orgId = _state.value.selectedOrganizationId.toIntOrNull() ?: return
        val taxSystem = _state.value.selectedOrgTaxSystem
        viewModelScope.launch {
            update { it.copy(isLoading = true) }
            val newTasks = TaskGenerator.generatePeriodicTasks(taxSystem, orgId)
            // Try to create them all
            val failures = newTasks.map { taskRepository.createTask(it) }.filter { it.isFailure }
            // loadTasks starts its own coroutine and clears the error when it begins, so it runs
            // apart from this one.
            loadTasks()
            if (failures.isNotEmpty()) {
                update { it.copy(error = failures.first().exceptionOrNull()?.localizedMessage ?: "Ошибка создания") }
            }
        }
    }

    fun updateStatus(taskId: Int, status: String) {
        viewModelScope.launch {
            update { it.copy(error = null) }
            // "done" is sent to the repository as "completed"
            val targetStatus = if (status == "done") "completed" else status 
            val result = taskRepository.updateTaskStatus(taskId, targetStatus)
            update { current ->
                if (result.isSuccess) {
                    val updated = result.getOrThrow()
                    // The task is replaced in place under the id the list knew it by (a temporary
                    // one gives way to the server's), keeping list order; if its id is not in the
                    // list, the list is unchanged.
                    val next = current.items.map { if (it.id == taskId) updated else it }
                    current.copy(items = next)
                } else {
                    // On failure the list is left as it was.
                    current.copy(error = result.exceptionOrNull()?.localizedMessage ?: "Ошибка обновления")
                }
            }
        }
    }

    fun showForm() {
        update { it.copy(showForm = true) }
        // Opening the form always asks refreshUsers instead of getUsers.
        loadAssignees(true)
    }

    fun hideForm() {
        // Resets only the draft; the loaded assignees stay for the next time the form opens.
        update {
            it.copy(
                showForm = false,
                formTitle = "",
                formDescription = "",
                formDueDate = "",
                formAssignedUserId = null
            )
        }
    }

    /**
     * A null argument leaves its field unchanged, so callers pass just the edited field; an empty
     * string clears it.
     */
    fun updateForm(title: String? = null, description: String? = null, dueDate: String? = null) {
        update {
            it.copy(
                formTitle = title ?: it.formTitle,
                formDescription = description ?: it.formDescription,
                formDueDate = dueDate ?: it.formDueDate
            )
        }
    }

    fun selectAssignee(userId: Int?) {
        update { it.copy(formAssignedUserId = userId) }
    }

    private fun observeAssignees(orgId: Int?) {
        // The previous collector is cancelled first, even when the new id is null.
        assigneesObserveJob?.cancel()
        if (orgId == null) return
        // Collects the users stream until the next organization change, and every emission
        // replaces the assignees.
        assigneesObserveJob = viewModelScope.launch {
            orgRepository.observeUsers(orgId).collect { users ->
                update { it.copy(assignees = users, assigneesLoading = false) }
            }
        }
        // This refresh coroutine is not held in the job, so an organization change does not cancel
        // it. It shows loading only when no users are shown yet.
        viewModelScope.launch {
            update { it.copy(assigneesLoading = _state.value.assignees.isEmpty()) }
            orgRepository.refreshUsers(orgId)
            update { it.copy(assigneesLoading = false) }
        }
    }

    private fun loadAssignees(forceRefresh: Boolean = false) {
        // Does nothing without a numeric organization id.
        val orgId = _state.value.selectedOrganizationId.toIntOrNull() ?: return
        viewModelScope.launch {
            if (_state.value.assignees.isEmpty()) {
                update { it.copy(assigneesLoading = true) }
            }
            val result = if (forceRefresh) orgRepository.refreshUsers(orgId) else orgRepository.getUsers(orgId)
            result
                .onSuccess { users ->
                    update { it.copy(assignees = users, assigneesLoading = false) }
                }
                .onFailure { error ->
                    update {
                        // A failure is reported only when there are no assignees to fall back on;
                        // otherwise the existing error is kept.
                        it.copy(
                            error = if (it.assignees.isEmpty()) error.localizedMessage ?: "Не удалось загрузить сотрудников" else it.error,
                            assigneesLoading = false
                        )
                    }
                }
        }
    }

    fun createTask() {
        viewModelScope.launch {
            val current = _state.value
            // A blank title ends the call silently, with no error.
            if (current.formTitle.isBlank()) return@launch
            
            val orgId = current.selectedOrganizationId.toIntOrNull() ?: return@launch
            // Null when no assignee is chosen or the chosen id is not in the loaded list, so the
            // task is then unassigned.
            val assignee = current.assignees.find { it.id == current.formAssignedUserId }
            
            val task = com.seltezo.control.domain.AccountingTask(
                id = 0,
                title = current.formTitle,
                description = current.formDescription.takeIf { it.isNotBlank() },
                dueDate = current.formDueDate.takeIf { it.isNotBlank() },
                organizationId = orgId,
                assignedToUserId = assignee?.id,
                assignedToUserName = assignee?.name
            )
            update { it.copy(error = null) }
            val result = taskRepository.createTask(task)
            update { state ->
                if (result.isSuccess) {
                    val created = result.getOrThrow()
                    state.copy(
                        items = state.items + created,
                        error = null,
                        showForm = false,
                        formTitle = "",
                        formDescription = "",
                        formDueDate = "",
                        formAssignedUserId = null
                    )
                } else {
                    state.copy(error = result.exceptionOrNull()?.localizedMessage ?: "Ошибка создания")
                }
            }
        }
    }

    private fun update(transform: (TasksState) -> TasksState) {
        // Every state write goes through MutableStateFlow.update, which applies the transform
        // atomically to the latest value.
        _state.update(transform)
    }
}
