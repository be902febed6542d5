package com.seltezo.control.presentation.products

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and the "()V" signature must stay in step with openLocalReceiptDocument's parameters.
 */
internal class OpenLocalReceiptDocumentReference(viewModel: ProductDetailViewModel) :
    FunctionReferenceImpl(
        0,
        viewModel,
        ProductDetailViewModel::class.java,
        "openLocalReceiptDocument",
        "openLocalReceiptDocument()V",
        0,
    ),
    Function0<Unit> {
    override fun invoke() {
        (receiver as ProductDetailViewModel).openLocalReceiptDocument()
    }
}
