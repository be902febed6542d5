package com.seltezo.control.presentation.products

/**
 * Forwards a product id and the locked flag unchanged to the view model's toggleLock.
 */
internal class ToggleLockHandler(
    private val viewModel: ProductsViewModel,
) : (String, Boolean) -> Unit {
    override fun invoke(productId: String, locked: Boolean) {
        viewModel.toggleLock(productId, locked)
    }
}
