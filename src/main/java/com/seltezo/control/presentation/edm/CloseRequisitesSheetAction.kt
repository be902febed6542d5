/*
 * Forwards each invoke to EdmDetailViewModel.closeRequisitesSheet(); it takes no arguments.
 */
package com.seltezo.control.presentation.edm

internal class CloseRequisitesSheetAction(private val viewModel: EdmDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.closeRequisitesSheet()
    }
}
