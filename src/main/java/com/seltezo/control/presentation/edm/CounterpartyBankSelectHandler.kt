/*
 * Function object passing the chosen BankAccountOption unchanged to the view model's
 * onCounterpartyBankSelect handler.
 */
package com.seltezo.control.presentation.edm

internal class CounterpartyBankSelectHandler(
    private val viewModel: InvoiceCreateViewModel
) : (BankAccountOption) -> Unit {
    override fun invoke(value: BankAccountOption) = viewModel.onCounterpartyBankSelect(value)
}
