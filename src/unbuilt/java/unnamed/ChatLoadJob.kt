/*
 * Runs one load for a contact on ChatContactsViewModel, chosen by op, and writes each outcome into
 * _uiState through update, which copies the state and changes only the named fields. The contacts
 * branch may pass a found contact to selectContact. The profile branch reads selectedContact and
 * messages back from that state to build a local profile when the server lacks one.
 */
package unnamed

import com.seltezo.control.domain.ChatContactProfile
import com.seltezo.control.utils.ErrorMessages
import kotlinx.coroutines.flow.update

/**
 * Loads chat data for [contactId]: 0 refreshes the contacts, 1 loads the chat media,
 * any other [op] loads the contact profile and the organizations.
 */
internal suspend fun ChatContactsViewModel.loadChatData(op: Int, contactId: Int) {
    when (op) {
        0 -> {
            chatRepository.getContacts(phoneNumbers).onSuccess { contacts ->
                _uiState.update { it.copy(contacts = contacts) }
                // For contactId 7 and ids [3, 7] the second contact is selected; with no match
                // nothing is selected.
                val contact = contacts.firstOrNull { it.id == contactId }
                if (contact != null) {
                    selectContact(contact)
                }
            }
            // Cleared whatever the outcome, so a failed contacts load also drops the pending
            // request.
            pendingChatRequest.contactId.value = null
        }
        1 -> {
            // Load gallery/media
            chatRepository.getChatMedia(contactId, null)
                .onSuccess { media ->
                    _uiState.update { it.copy(chatMedia = media, isMediaLoading = false) }
                }
                .onFailure { e ->
                    _uiState.update { it.copy(isMediaLoading = false, error = ErrorMessages.toUserMessage(e)) }
                }
        }
        else -> {
            // Load profile
            chatRepository.getContactProfile(contactId)
                .onSuccess { profile ->
                    _uiState.update { it.copy(contactProfile = profile, isProfileLoading = false) }
                }
                .onFailure { e ->
                    // Build a profile from the selected contact when the profile endpoint is missing
                    val c = _uiState.value.selectedContact
                    val fallback =
                        if (c != null) {
                            val messages = _uiState.value.messages
                            // Five messages, two with a non-blank filePath, give messageCount 5
                            // and fileCount 2.
                            ChatContactProfile(
                                id = c.id,
                                name = c.name,
                                email = c.email,
                                phone = c.phone,
                                organizationId = c.organizationId,
                                organizationName = c.organizationName,
                                isExternal = c.isExternal,
                                messageCount = messages.size,
                                fileCount = messages.count { !it.filePath.isNullOrBlank() }
                            )
                        } else {
                            null
                        }
                    // The fallback is null when no contact is selected. It replaces the error only
                    // if the message contains the phrase, ignoring case; any other failure, a null
                    // message included, shows the user message.
                    if (fallback != null && e.message?.contains("Endpoint not found", true) == true) {
                        // No error shown if the fallback is used
                        _uiState.update { it.copy(contactProfile = fallback, isProfileLoading = false, error = null) }
                    } else {
                        _uiState.update { it.copy(isProfileLoading = false, error = ErrorMessages.toUserMessage(e)) }
                    }
                }
            // Runs after the profile attempt whatever its result; an organizations failure leaves
            // the state unchanged.
            organizationRepository.getOrganizations().onSuccess { orgs ->
                _uiState.update { it.copy(organizations = orgs) }
            }
        }
    }
}
