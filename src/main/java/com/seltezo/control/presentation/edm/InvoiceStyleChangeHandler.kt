/*
 * Forwards the chosen invoice style string unchanged to the view model's onInvoiceStyleChange.
 */
package com.seltezo.control.presentation.edm

internal class InvoiceStyleChangeHandler(
    private val viewModel: InvoiceCreateViewModel
) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.onInvoiceStyleChange(value)
}
