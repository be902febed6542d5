/*
 * Bound callback that, when invoked, asks the view model to delete this counterparty by its id.
 */
package com.seltezo.control.presentation.organizations

import com.seltezo.control.domain.Counterparty

internal class DeleteCounterpartyAction(
    private val vm: OrganizationsViewModel,
    private val counterparty: Counterparty,
) : () -> Unit {
    override fun invoke() {
        vm.deleteCounterparty(counterparty.id)
    }
}
