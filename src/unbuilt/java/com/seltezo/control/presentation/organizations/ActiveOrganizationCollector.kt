package com.seltezo.control.presentation.organizations

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.text.toIntOrNull

/**
 * Syncs [OrganizationsState.selectedOrganizationId] from the emitted active organization id.
 * An id that is not a number keeps the current selection.
 *
 * If the counterparties tab is open and the id is valid, also reloads the counterparties.
 */
private class ActiveOrganizationCollector(private val viewModel: OrganizationsViewModel) :
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Empty or non-numeric values give null, which keeps the previous selection in the update
        // below.
        val id = value.toIntOrNull()
        viewModel._state.update { s -> s.copy(selectedOrganizationId = id ?: s.selectedOrganizationId) }
        // An invalid id skips the reload, since the selection did not change.
        if (viewModel._state.value.selectedTab == 1 && id != null) {
            viewModel.loadCounterparties()
        }
    }
}
