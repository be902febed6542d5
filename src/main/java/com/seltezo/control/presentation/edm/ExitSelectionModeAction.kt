/*
 * No-argument function that calls EdmListViewModel.exitSelectionMode() on each invoke.
 */
package com.seltezo.control.presentation.edm

internal class ExitSelectionModeAction(private val viewModel: EdmListViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.exitSelectionMode()
    }
}
