/*
 * Draws one row of a lazy ticket list. It looks up the ticket by its index in items and shows it
 * in a SupportTicketCard that is wired to the screen's callbacks. The index must lie within items,
 * or the lookup throws.
 */
package com.seltezo.control.presentation.support

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.seltezo.control.domain.SupportTicket

class TicketListItemContent(
    private val items: List<SupportTicket>,
    private val isAdminScreen: Boolean,
    private val onOpenReply: (SupportTicket) -> Unit,
    private val onResolve: (Int) -> Unit,
    private val onConfirmOrganization: (SupportTicket) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val ticket = items[index]
        // isAdminScreen becomes the card's isAdmin flag, and onResolve receives ticket ids rather
        // than tickets.
        SupportTicketCard(
            ticket = ticket,
            isAdmin = isAdminScreen,
            onReply = onOpenReply,
            onToggleResolve = onResolve,
            onVerifyOrg = onConfirmOrganization
        )
    }
}
