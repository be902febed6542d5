/*
 * Function object that forwards each entered string unchanged to the view model's
 * onBankCorrAccountChange.
 */
package com.seltezo.control.presentation.edm

internal class BankCorrAccountChangeHandler(
    private val viewModel: InvoiceCreateViewModel
) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.onBankCorrAccountChange(value)
}
