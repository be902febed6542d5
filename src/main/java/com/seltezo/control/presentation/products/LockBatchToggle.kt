/*
 * Passes the checkbox state and the batch's products to toggleLockBatch; the cast throws unless
 * the item is a ReceiptBatch.
 */
package com.seltezo.control.presentation.products

internal class LockBatchToggle(
    private val vm: ProductsViewModel,
    private val listItem: WarehouseListItem,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        vm.toggleLockBatch((listItem as WarehouseListItem.ReceiptBatch).products, isChecked)
    }
}
