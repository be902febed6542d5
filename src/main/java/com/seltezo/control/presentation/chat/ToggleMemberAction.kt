/*
 * Callback that passes the captured contact's id to onToggleMember each time it is invoked.
 */
package com.seltezo.control.presentation.chat

import com.seltezo.control.domain.ChatContact

class ToggleMemberAction(
    private val onToggleMember: (Int) -> Unit,
    private val contact: ChatContact
) : () -> Unit {
    override fun invoke() {
        onToggleMember(contact.id)
    }
}
