/*
 * Does the same as SubmitTicketAction: each invocation calls the view model's submitTicket.
 */
package com.seltezo.control.presentation.support

class SubmitTicketButtonAction(private val viewModel: SupportViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.submitTicket()
    }
}
