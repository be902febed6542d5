package com.seltezo.control.presentation.products

/**
 * Zero-argument callback that asks the view model to reload products.
 */
private class RefreshProductsAction(
    private val viewModel: ProductsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
