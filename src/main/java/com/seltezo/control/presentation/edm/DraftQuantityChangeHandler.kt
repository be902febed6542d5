/*
 * Forwards raw quantity text, unparsed here, to the view model's onDraftQuantityChange.
 */
package com.seltezo.control.presentation.edm

internal class DraftQuantityChangeHandler(
    private val viewModel: InvoiceCreateViewModel
) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.onDraftQuantityChange(value)
}
