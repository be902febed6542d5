/*
 * Forwards the selected organization's id string to the view model's onSelectOrganization.
 */
package com.seltezo.control.presentation.edm

internal class SelectOrganizationHandler(
    private val viewModel: InvoiceCreateViewModel
) : (String) -> Unit {
    override fun invoke(orgId: String) = viewModel.onSelectOrganization(orgId)
}
