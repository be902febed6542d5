/*
 * For a single-product row, this either opens the product's document when hasDocument is true or
 * starts the file picker. Before launching the picker, it stores the product id as pending so that
 * a later result can be tied to that product.
 */
package com.seltezo.control.presentation.products

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

internal class OpenOrPickDocumentAction(
    private val hasDocument: Boolean,
    private val viewModel: ProductsViewModel,
    private val listItem: WarehouseListItem,
    private val documentPicker: ManagedActivityResultLauncher<String, Uri?>,
    private val pendingDocumentProductId: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        if (hasDocument) {
            // listItem must be WarehouseListItem.Single; any other subtype makes this cast throw
            // ClassCastException.
            viewModel.openProductDocument((listItem as WarehouseListItem.Single).product)
        } else {
            pendingDocumentProductId.value = (listItem as WarehouseListItem.Single).product.id
            documentPicker.launch("*/*")
        }
    }
}
