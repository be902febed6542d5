/*
 * Forwards raw price text, unparsed here, to the view model's onDraftPriceChange.
 */
package com.seltezo.control.presentation.edm

internal class DraftPriceChangeHandler(
    private val viewModel: InvoiceCreateViewModel
) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.onDraftPriceChange(value)
}
