/*
 * Calls EdmDetailViewModel.approve() on invoke, the same call that ApproveAction makes.
 */
package com.seltezo.control.presentation.edm

internal class ApproveDocumentAction(private val viewModel: EdmDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.approve()
    }
}
