/*
 * Models one entry of the warehouse list: either a single product or a receipt batch that groups
 * several products.
 */
package com.seltezo.control.presentation.products

import com.seltezo.control.domain.Product

sealed class WarehouseListItem {
    /**
     * Single uses the product name and ReceiptBatch uses its label; the list is sorted on this key
     * after lowercasing it.
     */
    abstract val sortKey: String

    data class Single(val product: Product) : WarehouseListItem() {
        override val sortKey: String = product.name
    }

    data class ReceiptBatch(
        val batchId: String,
        val label: String,
        val products: List<Product>,
        val sourceDocumentPath: String?,
        val documentOwnerProductId: String
    ) : WarehouseListItem() {
        override val sortKey: String = label
    }
}
