package com.seltezo.control.presentation.products

/**
 * Forwards to openLocalReceiptDocument on the held view model.
 */
internal class OpenLocalReceiptDocumentReference(private val receiver: ProductDetailViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.openLocalReceiptDocument()
    }
}
