/*
 * Wraps ProductsViewModel.cancelDelete as a no-argument function object for callbacks.
 */
package com.seltezo.control.presentation.products

internal class CancelDeleteRef(private val receiver: ProductsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.cancelDelete()
    }
}
