/*
 * Two-argument handler passing an item's tempId and its new price text to updateItemPrice.
 */
package com.seltezo.control.presentation.edm

internal class UpdateItemPriceHandler(
    private val viewModel: InvoiceCreateViewModel
) : (String, String) -> Unit {
    override fun invoke(tempId: String, value: String) = viewModel.updateItemPrice(tempId, value)
}
