/*
 * Holds everything the customer orders screen shows as one immutable value: the loaded orders and
 * organizations, the organization and assigned-only filters, errors, and the order form's fields
 * with its assignee and counterparty lists.
 */
package com.seltezo.control.presentation.customerorders

import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.CustomerOrder
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.User

/**
 * The defaults form the initial state: nothing loaded, an empty selected organization id, the form
 * hidden, and one blank CustomerOrderFormItem row. Being a data class, the state changes through
 * copy().
 */
data class CustomerOrdersState(
    val isLoading: Boolean = false,
    val orders: List<CustomerOrder> = emptyList(),
    val organizations: List<Organization> = emptyList(),
    val selectedOrganizationId: String = "",
    val showAssignedOnly: Boolean = false,
    val currentUserId: Int? = null,
    val error: String? = null,

    // Форма
    val isFormVisible: Boolean = false,
    val clientName: String = "",
    val clientInn: String = "",
    val clientKpp: String = "",
    val clientAddress: String = "",
    val comment: String = "",
    val formItems: List<CustomerOrderFormItem> = listOf(CustomerOrderFormItem()),
    val assignees: List<User> = emptyList(),
    val isLoadingAssignees: Boolean = false,
    val formAssignedUserId: Int? = null,
    val documentPath: String? = null,
    val counterparties: List<Counterparty> = emptyList(),
    val isSaving: Boolean = false
)
