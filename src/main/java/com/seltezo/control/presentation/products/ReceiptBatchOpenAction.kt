/*
 * Opens a receipt batch's document or starts picking one. It first picks a representative product,
 * then checks both a document shared through the owner id and the batch's own source path. If
 * either exists it opens the document; if not, it marks the owner id as pending and launches the
 * picker.
 */
package com.seltezo.control.presentation.products

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

internal class ReceiptBatchOpenAction(
    private val listItem: WarehouseListItem,
    private val viewModel: ProductsViewModel,
    private val documentPicker: ManagedActivityResultLauncher<String, Uri?>,
    private val pendingDocumentProductId: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        val documentProductId = (listItem as WarehouseListItem.ReceiptBatch).documentOwnerProductId
        // Prefers the product whose id equals the owner id and falls back to the first product;
        // first() throws NoSuchElementException on an empty batch.
        val firstProduct = listItem.products.firstOrNull { it.id == documentProductId }
            ?: listItem.products.first()
        val hasSharedDocument = viewModel.hasAttachedDocument(firstProduct, documentProductId)
        // A null, empty or whitespace-only path counts as no document.
        val batchHasDocument = !listItem.sourceDocumentPath.isNullOrBlank()
        // Either source is enough: a batch with no shared document but a non-blank path still
        // opens rather than picking.
        if (hasSharedDocument || batchHasDocument) {
            viewModel.openProductDocument(firstProduct, documentProductId)
        } else {
            pendingDocumentProductId.value = documentProductId
            documentPicker.launch("*/*")
        }
    }
}
