/*
 * Passes the tempId of the item to delete to the view model's removeItem.
 */
package com.seltezo.control.presentation.edm

internal class RemoveItemHandler(
    private val viewModel: InvoiceCreateViewModel
) : (String) -> Unit {
    override fun invoke(tempId: String) = viewModel.removeItem(tempId)
}
