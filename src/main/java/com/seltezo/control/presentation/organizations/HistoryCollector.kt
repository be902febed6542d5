package com.seltezo.control.presentation.organizations

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Stores the emitted history set as a list in the state.
 * Collects the flow started by [OrganizationsViewModel.loadHistory].
 */
internal class HistoryCollector(private val viewModel: OrganizationsViewModel) :
    FlowCollector<Set<String>> {

    override suspend fun emit(value: Set<String>) {
        // The Set becomes a List in the Set's iteration order, so the history never holds
        // duplicates.
        viewModel._state.update { s -> s.copy(nameSuggestions = value.toList()) }
    }
}
