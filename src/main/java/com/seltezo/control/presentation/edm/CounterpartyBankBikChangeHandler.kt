/*
 * Function object forwarding every entered string unchanged to onCounterpartyBankBikChange on the
 * held view model.
 */
package com.seltezo.control.presentation.edm

internal class CounterpartyBankBikChangeHandler(
    private val viewModel: InvoiceCreateViewModel
) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.onCounterpartyBankBikChange(value)
}
