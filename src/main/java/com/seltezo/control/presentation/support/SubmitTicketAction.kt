/*
 * Exposes the view model's submitTicket as a no-argument function value, with no subject or
 * message.
 */
package com.seltezo.control.presentation.support

class SubmitTicketAction(private val viewModel: SupportViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.submitTicket()
    }
}
