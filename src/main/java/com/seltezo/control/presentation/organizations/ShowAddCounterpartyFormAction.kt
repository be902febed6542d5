/*
 * Callback bound to no item, which asks the view model to show the add-counterparty form.
 */
package com.seltezo.control.presentation.organizations

internal class ShowAddCounterpartyFormAction(
    private val vm: OrganizationsViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.showAddCounterpartyForm()
    }
}
