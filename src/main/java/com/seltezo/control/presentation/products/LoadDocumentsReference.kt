package com.seltezo.control.presentation.products

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Equality uses the receiver, name and signature, so two instances for one view model compare
 * equal.
 */
internal class LoadDocumentsReference(viewModel: ProductDetailViewModel) :
    FunctionReferenceImpl(
        0,
        viewModel,
        ProductDetailViewModel::class.java,
        "loadDocuments",
        "loadDocuments()V",
        0,
    ),
    Function0<Unit> {
    override fun invoke() {
        (receiver as ProductDetailViewModel).loadDocuments()
    }
}
