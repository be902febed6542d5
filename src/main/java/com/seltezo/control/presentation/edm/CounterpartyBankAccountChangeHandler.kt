/*
 * Function object forwarding every entered string unchanged to onCounterpartyBankAccountChange on
 * the held view model.
 */
package com.seltezo.control.presentation.edm

internal class CounterpartyBankAccountChangeHandler(
    private val viewModel: InvoiceCreateViewModel
) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.onCounterpartyBankAccountChange(value)
}
