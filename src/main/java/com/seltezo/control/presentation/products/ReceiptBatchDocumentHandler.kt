/*
 * For a product inside a receipt batch, this opens the document found under the batch's document
 * owner id when the view model reports one. Otherwise it marks that owner id as pending and
 * launches the picker for any file type.
 */
package com.seltezo.control.presentation.products

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.seltezo.control.domain.Product

private class ReceiptBatchDocumentHandler(
    private val listItem: WarehouseListItem,
    private val viewModel: ProductsViewModel,
    private val documentPicker: ManagedActivityResultLauncher<String, Uri?>,
    private val pendingDocumentProductId: MutableState<String?>,
) : (Product) -> Unit {
    override fun invoke(product: Product) {
        // The lookup uses the batch owner's id, not product.id. The cast throws unless listItem is
        // a ReceiptBatch.
        val documentProductId = (listItem as WarehouseListItem.ReceiptBatch).documentOwnerProductId
        if (viewModel.hasAttachedDocument(product, documentProductId)) {
            viewModel.openProductDocument(product, documentProductId)
        } else {
            // The pending id is the owner's id, so a picked file is recorded against the owner and
            // not against the tapped product.
            pendingDocumentProductId.value = documentProductId
            documentPicker.launch("*/*")
        }
    }
}
