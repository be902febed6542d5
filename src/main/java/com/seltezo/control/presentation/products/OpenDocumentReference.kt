package com.seltezo.control.presentation.products

import com.seltezo.control.domain.ProductDocument

/**
 * Forwards the tapped document to openDocument on the held view model.
 */
internal class OpenDocumentReference(private val receiver: ProductDetailViewModel) : Function1<ProductDocument, Unit> {
    override fun invoke(document: ProductDocument) {
        receiver.openDocument(document)
    }
}
