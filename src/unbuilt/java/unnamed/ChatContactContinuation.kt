/*
 * Handles a contact action chosen by mode: mode 0 requests the contact's encryption salt, and any
 * other mode marks the contact as read.
 */
package unnamed

import com.seltezo.control.domain.ChatContact

suspend fun ChatContactsViewModel.chatContactAction(mode: Int, contact: ChatContact) {
    when (mode) {
        0 -> chatRepository.getEncryptionSalt(contact.id)

        else -> {
            chatRepository.markAsRead(contact.id)
            // The list is refreshed only after markAsRead completes, so the reload can show the
            // updated state.
            refresh(silent = true)
        }
    }
}
