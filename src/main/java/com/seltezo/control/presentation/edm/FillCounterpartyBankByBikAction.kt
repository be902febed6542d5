/*
 * Zero-argument action that calls the view model's fillCounterpartyBankByBik when invoked.
 */
package com.seltezo.control.presentation.edm

internal class FillCounterpartyBankByBikAction(
    private val viewModel: InvoiceCreateViewModel
) : () -> Unit {
    override fun invoke() = viewModel.fillCounterpartyBankByBik()
}
