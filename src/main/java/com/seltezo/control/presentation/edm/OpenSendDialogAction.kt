/*
 * Forwards each invoke to EdmDetailViewModel.openSendDialog(); it takes no arguments.
 */
package com.seltezo.control.presentation.edm

internal class OpenSendDialogAction(private val viewModel: EdmDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.openSendDialog()
    }
}
