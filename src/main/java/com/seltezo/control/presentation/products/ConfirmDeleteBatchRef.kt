/*
 * Wraps ProductsViewModel.confirmDeleteBatch as a no-argument function object for callbacks.
 */
package com.seltezo.control.presentation.products

internal class ConfirmDeleteBatchRef(private val receiver: ProductsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.confirmDeleteBatch()
    }
}
