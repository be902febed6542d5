package com.seltezo.control.presentation.products

import com.seltezo.control.domain.Product

/**
 * Passes the given product to the view model's requestDelete; nothing is removed here directly.
 */
internal class RequestDeleteHandler(
    private val viewModel: ProductsViewModel,
) : (Product) -> Unit {
    override fun invoke(product: Product) {
        viewModel.requestDelete(product)
    }
}
