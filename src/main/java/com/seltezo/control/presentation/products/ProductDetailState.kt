/*
 * Bundles one product's detail data into a single value: the product, nullable text drafts, its
 * documents, status flags and an error.
 */
package com.seltezo.control.presentation.products

import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ProductDocument

/**
 * Every field has a default, so ProductDetailState() has no product, no documents, all flags false
 * and no error.
 */
data class ProductDetailState(
    val product: Product? = null,
    val draftName: String? = null,
    val draftSellPrice: String? = null,
    val draftUnit: String? = null,
    val draftVat: String? = null,
    val documents: List<ProductDocument> = emptyList(),
    val isLoadingDocuments: Boolean = false,
    val isUploading: Boolean = false,
    val vatRegistered: Boolean = false,
    val sharedBatchDocuments: Boolean = false,
    val documentOwnerProductId: String? = null,
    val error: String? = null,
)
