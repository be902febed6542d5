/*
 * Turns openReplyDialog into a ticket-taking function value, passing the ticket to the view model
 * unchanged.
 */
package com.seltezo.control.presentation.support

import com.seltezo.control.domain.SupportTicket

class OpenReplyDialogAction(private val viewModel: SupportViewModel) : (SupportTicket) -> Unit {
    override fun invoke(ticket: SupportTicket) {
        viewModel.openReplyDialog(ticket)
    }
}
