/*
 * Collects counterparty lists from a flow into the detail view model's shared state.
 */
package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.Counterparty
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CounterpartyStateCollector(
    private val viewModel: EdmDetailViewModel,
) : FlowCollector<List<Counterparty>> {
    override suspend fun emit(value: List<Counterparty>) {
        // A single atomic update stores the list and clears the loading flag, even when the list
        // is empty.
        viewModel._state.update { state -> state.copy(counterparties = value, loadingCounterparties = false) }
        return Unit
    }
}
