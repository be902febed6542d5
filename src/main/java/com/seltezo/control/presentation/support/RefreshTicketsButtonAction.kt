/*
 * Does the same as RefreshTicketsAction: each invocation calls the view model's refreshTickets.
 */
package com.seltezo.control.presentation.support

class RefreshTicketsButtonAction(private val viewModel: SupportViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshTickets()
    }
}
