/*
 * Each invoke forwards to EdmDetailViewModel.rejectDocument(); it holds no other state.
 */
package com.seltezo.control.presentation.edm

internal class RejectDocumentAction(private val viewModel: EdmDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.rejectDocument()
    }
}
