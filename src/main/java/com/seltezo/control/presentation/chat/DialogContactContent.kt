/*
 * Renders the contact at a list position as a ContactItem, taking the phone-book flag from the
 * contact itself.
 */
package com.seltezo.control.presentation.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.seltezo.control.domain.ChatContact

/**
 * itemContent de la lista de contactos.
 */
class DialogContactContent(
    private val items: List<ChatContact>,
    private val onContactClick: (ChatContact) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, or the lookup throws.
        val contact = items[index]
        // The click object is rebuilt only when the callback or the contact changes.
        val onClick = remember(onContactClick, contact) { DialogContactClick(onContactClick, contact) }
        ContactItem(
            contact = contact,
            onClick = onClick,
            inPhoneBook = contact.inPhoneBook,
        )
    }
}
