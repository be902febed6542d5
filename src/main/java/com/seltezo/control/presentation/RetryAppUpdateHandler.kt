/*
 * Exposes MainViewModel.retryAppUpdate as a no-argument callback for UI code.
 */
package com.seltezo.control.presentation

internal class RetryAppUpdateHandler(private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.retryAppUpdate()
    }
}
