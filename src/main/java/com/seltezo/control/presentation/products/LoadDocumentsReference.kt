package com.seltezo.control.presentation.products

/**
 * Forwards to loadDocuments on the held view model.
 */
internal class LoadDocumentsReference(private val receiver: ProductDetailViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.loadDocuments()
    }
}
