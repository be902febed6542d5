/*
 * Function object forwarding every entered string unchanged to onCounterpartyBankNameChange on the
 * held view model.
 */
package com.seltezo.control.presentation.edm

internal class CounterpartyBankNameChangeHandler(
    private val viewModel: InvoiceCreateViewModel
) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.onCounterpartyBankNameChange(value)
}
