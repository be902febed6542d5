/*
 * Wraps ProductsViewModel.cancelDeleteBatch as a no-argument function object for callbacks.
 */
package com.seltezo.control.presentation.products

internal class CancelDeleteBatchRef(private val receiver: ProductsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.cancelDeleteBatch()
    }
}
