/*
 * Renders the contact at a list position as a ContactItem whose click calls the callback with that
 * contact; the phone-book flag is always passed as false.
 */
package com.seltezo.control.presentation.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.seltezo.control.domain.ChatContact

/**
 * itemContent de la lista de contactos, sin marcar ninguno como de la agenda.
 */
class ColleagueContactContent(
    private val items: List<ChatContact>,
    private val onContactClick: (ChatContact) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, or the lookup throws.
        val contact = items[index]
        // Keyed on both the callback and the contact, so the same click object is kept across
        // recompositions until either changes.
        val onClick = remember(onContactClick, contact) { ColleagueContactClick(onContactClick, contact) }
        ContactItem(
            contact = contact,
            onClick = onClick,
            inPhoneBook = false,
        )
    }
}
