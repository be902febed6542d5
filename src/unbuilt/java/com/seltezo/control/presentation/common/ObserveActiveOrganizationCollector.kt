/*
 * Reacts to active-organization ids that arrive as strings, selecting a new allowed id, clearing
 * the error and reloading counterparties.
 */
package com.seltezo.control.presentation.common

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор для отслеживания смены активной организации.
 * При смене — сбрасывает ошибку и перезагружает контрагентов.
 */
internal class ObserveActiveOrganizationCollector<T : DocumentState>(
    private val viewModel: BaseDocumentViewModel<T>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Non-numeric values such as "abc" are ignored.
        val activeOrgId = value.toIntOrNull() ?: return
        val allowed = viewModel._state.value.organizations
        // An empty organization list accepts any id.
        if (allowed.isNotEmpty() && allowed.none { it.id == activeOrgId }) return

        // A repeat of the current id does nothing, so counterparties are not reloaded.
        if (viewModel._state.value.selectedOrganizationId != activeOrgId) {
            viewModel.updateState { it.copyBase(selectedOrganizationId = activeOrgId, error = null) as T }
            viewModel.loadCounterparties(activeOrgId)
        }
    }
}
