/*
 * No-argument function that calls EdmListViewModel.refresh() every time it is invoked.
 */
package com.seltezo.control.presentation.edm

internal class RefreshAction(private val viewModel: EdmListViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
