/*
 * Bound callback that hands the whole counterparty, not only its id, to the view model's edit
 * handler.
 */
package com.seltezo.control.presentation.organizations

import com.seltezo.control.domain.Counterparty

internal class EditCounterpartyAction(
    private val vm: OrganizationsViewModel,
    private val counterparty: Counterparty,
) : () -> Unit {
    override fun invoke() {
        vm.editCounterparty(counterparty)
    }
}
