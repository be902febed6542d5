/*
 * Function object that calls EdmDetailViewModel.saveRequisites() on every invoke.
 */
package com.seltezo.control.presentation.edm

internal class SaveRequisitesAction(private val viewModel: EdmDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.saveRequisites()
    }
}
