package com.seltezo.control.presentation.products

/**
 * Takes the product id from a single-product row, so callers pass only the locked flag; non-Single
 * rows make the cast throw.
 */
internal class ToggleSingleLockHandler(
    private val viewModel: ProductsViewModel,
    private val listItem: WarehouseListItem,
) : (Boolean) -> Unit {
    override fun invoke(locked: Boolean) {
        viewModel.toggleLock((listItem as WarehouseListItem.Single).product.id, locked)
    }
}
