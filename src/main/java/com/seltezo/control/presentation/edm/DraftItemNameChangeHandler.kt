/*
 * Forwards each draft item name string unchanged to the view model's onDraftItemNameChange.
 */
package com.seltezo.control.presentation.edm

internal class DraftItemNameChangeHandler(
    private val viewModel: InvoiceCreateViewModel
) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.onDraftItemNameChange(value)
}
