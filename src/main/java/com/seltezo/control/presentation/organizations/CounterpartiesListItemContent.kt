/*
 * Renders the counterparty at one lazy-list index as a card, and wires its edit and delete buttons
 * to the view model through bound action objects.
 */
package com.seltezo.control.presentation.organizations

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.seltezo.control.domain.Counterparty

internal class CounterpartiesListItemContent(
    private val items: List<Counterparty>,
    private val vm: OrganizationsViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val counterparty = items[index]
        // Keying remember on vm and counterparty keeps the same callback instances across
        // recompositions and rebuilds them only when either key changes.
        val onEditCp = remember(vm, counterparty) { EditCounterpartyAction(vm, counterparty) }
        val onDeleteCp = remember(vm, counterparty) { DeleteCounterpartyAction(vm, counterparty) }
        CounterpartyCard(
            counterparty = counterparty,
            onEdit = onEditCp,
            onDelete = onDeleteCp,
        )
    }
}
