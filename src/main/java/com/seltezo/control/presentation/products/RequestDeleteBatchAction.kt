package com.seltezo.control.presentation.products

/**
 * Passes every product of a receipt-batch row to requestDeleteBatch; with any other row type the
 * cast throws.
 */
internal class RequestDeleteBatchAction(
    private val viewModel: ProductsViewModel,
    private val listItem: WarehouseListItem,
) : () -> Unit {
    override fun invoke() {
        viewModel.requestDeleteBatch((listItem as WarehouseListItem.ReceiptBatch).products)
    }
}
