/*
 * Turns the view model's confirmOrganization into a function value that receives the ticket to
 * confirm.
 */
package com.seltezo.control.presentation.support

import com.seltezo.control.domain.SupportTicket

class ConfirmOrganizationAction(private val viewModel: SupportViewModel) : (SupportTicket) -> Unit {
    override fun invoke(ticket: SupportTicket) {
        viewModel.confirmOrganization(ticket)
    }
}
