package com.seltezo.control.presentation.products

import androidx.compose.runtime.MutableState
import com.seltezo.control.domain.Product

/**
 * Marks the product of a single-product row as selected by writing it to shared state. The row is
 * cast only when the callback is invoked, so a ReceiptBatch row fails then and not at
 * construction.
 */
internal class SelectSingleProductAction(
    private val listItem: WarehouseListItem,
    private val selectedProduct: MutableState<Product?>,
) : () -> Unit {
    override fun invoke() {
        selectedProduct.value = (listItem as WarehouseListItem.Single).product
    }
}
