/*
 * Two-argument handler passing an item's tempId and its new name text to updateItemName.
 */
package com.seltezo.control.presentation.edm

internal class UpdateItemNameHandler(
    private val viewModel: InvoiceCreateViewModel
) : (String, String) -> Unit {
    override fun invoke(tempId: String, value: String) = viewModel.updateItemName(tempId, value)
}
