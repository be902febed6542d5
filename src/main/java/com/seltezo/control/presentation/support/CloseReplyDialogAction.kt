/*
 * Exposes the view model's closeReplyDialog as a no-argument function value.
 */
package com.seltezo.control.presentation.support

class CloseReplyDialogAction(private val viewModel: SupportViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.closeReplyDialog()
    }
}
