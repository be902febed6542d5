/*
 * Wraps MainViewModel.downloadAppUpdate as a no-argument function object that UI code can pass as
 * a callback.
 */
package com.seltezo.control.presentation

internal class DownloadAppUpdateHandler(private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.downloadAppUpdate()
    }
}
