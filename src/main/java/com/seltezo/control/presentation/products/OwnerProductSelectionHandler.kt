/*
 * A file-private callback that puts the given product into the shared selected-product state,
 * replacing the previous one.
 */
package com.seltezo.control.presentation.products

import androidx.compose.runtime.MutableState
import com.seltezo.control.domain.Product

private class OwnerProductSelectionHandler(
    private val selectedProduct: MutableState<Product?>,
) : (Product) -> Unit {
    override fun invoke(product: Product) {
        selectedProduct.value = product
    }
}
