/*
 * Two-argument handler passing an item's tempId and its new quantity text to updateItemQuantity.
 */
package com.seltezo.control.presentation.edm

internal class UpdateItemQuantityHandler(
    private val viewModel: InvoiceCreateViewModel
) : (String, String) -> Unit {
    override fun invoke(tempId: String, value: String) = viewModel.updateItemQuantity(tempId, value)
}
