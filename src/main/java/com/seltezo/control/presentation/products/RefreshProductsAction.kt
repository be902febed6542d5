package com.seltezo.control.presentation.products

/**
 * A zero-argument callback that only calls refresh on the products view model.
 */
internal class RefreshProductsAction(
    private val viewModel: ProductsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
