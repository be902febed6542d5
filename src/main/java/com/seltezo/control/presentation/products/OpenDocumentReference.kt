package com.seltezo.control.presentation.products

import com.seltezo.control.domain.ProductDocument
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 matches Function1, and the signature string must name the ProductDocument parameter
 * exactly.
 */
internal class OpenDocumentReference(viewModel: ProductDetailViewModel) :
    FunctionReferenceImpl(
        1,
        viewModel,
        ProductDetailViewModel::class.java,
        "openDocument",
        "openDocument(Lcom/seltezo/control/domain/ProductDocument;)V",
        0,
    ),
    Function1<ProductDocument, Unit> {
    /**
     * The receiver is always the view model given to the constructor, so this cast cannot fail.
     */
    override fun invoke(document: ProductDocument) {
        (receiver as ProductDetailViewModel).openDocument(document)
    }
}
