/*
 * Function object forwarding every entered string unchanged to onCounterpartyBankCorrAccountChange
 * on the held view model.
 */
package com.seltezo.control.presentation.edm

internal class CounterpartyBankCorrAccountChangeHandler(
    private val viewModel: InvoiceCreateViewModel
) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.onCounterpartyBankCorrAccountChange(value)
}
