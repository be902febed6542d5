/*
 * No-argument function that calls EdmDetailViewModel.closeDeleteDialog() whenever it is invoked.
 */
package com.seltezo.control.presentation.edm

internal class CloseDeleteDialogAction(private val viewModel: EdmDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.closeDeleteDialog()
    }
}
