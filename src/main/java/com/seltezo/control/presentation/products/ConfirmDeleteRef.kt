/*
 * Wraps ProductsViewModel.confirmDelete as a no-argument function object for callbacks.
 */
package com.seltezo.control.presentation.products

internal class ConfirmDeleteRef(private val receiver: ProductsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.confirmDelete()
    }
}
