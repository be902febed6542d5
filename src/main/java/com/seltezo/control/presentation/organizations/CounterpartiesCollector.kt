package com.seltezo.control.presentation.organizations

import com.seltezo.control.domain.Counterparty

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Stores each emitted list of counterparties in the state and clears the loading flag.
 * Collects the flow started by [OrganizationsViewModel.loadCounterparties].
 */
internal class CounterpartiesCollector(private val viewModel: OrganizationsViewModel) :
    FlowCollector<List<Counterparty>> {

    override suspend fun emit(value: List<Counterparty>) {
        // Updated atomically, so fields changed meanwhile by other collectors are kept; an empty
        // list is stored too and still clears loading.
        viewModel._state.update { s -> s.copy(isLoading = false, counterparties = value) }
    }
}
