/*
 * Passes a ticket id, not a ticket object, to the view model's resolveTicket.
 */
package com.seltezo.control.presentation.support

class ResolveTicketAction(private val viewModel: SupportViewModel) : (Int) -> Unit {
    override fun invoke(ticketId: Int) {
        viewModel.resolveTicket(ticketId)
    }
}
