/*
 * Function object that calls EdmDetailViewModel.approve() each time it is invoked.
 */
package com.seltezo.control.presentation.edm

internal class ApproveAction(private val viewModel: EdmDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.approve()
    }
}
