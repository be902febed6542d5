/*
 * Immutable snapshot of the tasks screen, holding the task and organization lists, the chosen
 * organization, loading and error flags, and the input fields of a task form with its assignee
 * choices.
 */
package com.seltezo.control.presentation.tasks

import com.seltezo.control.domain.AccountingTask
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.User

/**
 * Every property has a default, so TasksState() starts not loading, with the form hidden and
 * nothing assigned, and copy() can change single fields.
 */
data class TasksState(
    val isLoading: Boolean = false,
    val items: List<AccountingTask> = emptyList(),
    val organizations: List<Organization> = emptyList(),
    val selectedOrganizationId: String = "",
    val selectedOrgTaxSystem: String? = null,
    val error: String? = null,
    val showForm: Boolean = false,
    val formTitle: String = "",
    val formDescription: String = "",
    val formDueDate: String = "",
    val assignees: List<User> = emptyList(),
    val assigneesLoading: Boolean = false,
    val formAssignedUserId: Int? = null
)
