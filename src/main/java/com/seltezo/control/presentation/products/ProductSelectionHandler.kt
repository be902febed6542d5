/*
 * Puts the given product into the shared selected-product state; a later call simply overwrites
 * the earlier selection.
 */
package com.seltezo.control.presentation.products

import androidx.compose.runtime.MutableState
import com.seltezo.control.domain.Product

internal class ProductSelectionHandler(
    private val selectedProduct: MutableState<Product?>,
) : (Product) -> Unit {
    override fun invoke(product: Product) {
        selectedProduct.value = product
    }
}
