/*
 * Adapts a contact-click callback into a no-argument click action bound to one fixed contact.
 */
package com.seltezo.control.presentation.chat

import com.seltezo.control.domain.ChatContact

internal class DialogContactClick(
    private val onContactClick: (ChatContact) -> Unit,
    private val contact: ChatContact,
) : () -> Unit {
    override fun invoke() {
        onContactClick(contact)
    }
}
