package com.seltezo.control.presentation.organizations

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.seltezo.control.domain.Counterparty

private class CounterpartiesListItemContent(
    private val items: List<Counterparty>,
    private val vm: OrganizationsViewModel,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must stay below items.size.
        val counterparty = items[index]
        // Keyed on vm and counterparty, so recomposition reuses each callback until either one
        // changes.
        val onEditCp = remember(vm, counterparty) { { vm.editCounterparty(counterparty) } }
        val onDeleteCp = remember(vm, counterparty) { { vm.deleteCounterparty(counterparty.id) } }
        CounterpartyCard(
            counterparty = counterparty,
            onEdit = onEditCp,
            onDelete = onDeleteCp,
        )
    }
}
