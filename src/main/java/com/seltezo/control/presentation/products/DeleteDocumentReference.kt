package com.seltezo.control.presentation.products

import com.seltezo.control.domain.ProductDocument

/**
 * Forwards the document to deleteDocument on the held view model.
 */
internal class DeleteDocumentReference(private val receiver: ProductDetailViewModel) : Function1<ProductDocument, Unit> {
    override fun invoke(document: ProductDocument) {
        receiver.deleteDocument(document)
    }
}
