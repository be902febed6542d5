/*
 * Exposes the view model's refreshTickets as a no-argument function value.
 */
package com.seltezo.control.presentation.support

class RefreshTicketsAction(private val viewModel: SupportViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshTickets()
    }
}
