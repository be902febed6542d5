package com.seltezo.control.presentation.products

/**
 * Passes the product of a single-product row to requestDelete; a non-Single row makes the cast
 * throw.
 */
internal class RequestDeleteSingleAction(
    private val viewModel: ProductsViewModel,
    private val listItem: WarehouseListItem,
) : () -> Unit {
    override fun invoke() {
        viewModel.requestDelete((listItem as WarehouseListItem.Single).product)
    }
}
