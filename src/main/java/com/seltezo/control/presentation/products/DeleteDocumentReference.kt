package com.seltezo.control.presentation.products

import com.seltezo.control.domain.ProductDocument
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Only the name and signature differ from the open reference, which keeps the two unequal.
 */
internal class DeleteDocumentReference(viewModel: ProductDetailViewModel) :
    FunctionReferenceImpl(
        1,
        viewModel,
        ProductDetailViewModel::class.java,
        "deleteDocument",
        "deleteDocument(Lcom/seltezo/control/domain/ProductDocument;)V",
        0,
    ),
    Function1<ProductDocument, Unit> {
    override fun invoke(document: ProductDocument) {
        (receiver as ProductDetailViewModel).deleteDocument(document)
    }
}
