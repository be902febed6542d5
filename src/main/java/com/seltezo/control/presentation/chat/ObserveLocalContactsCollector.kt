package com.seltezo.control.presentation.chat

import com.seltezo.control.domain.ChatContact
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ObserveLocalContactsCollector(
    private val model: ChatViewModel
) : FlowCollector<List<ChatContact>> {
    override suspend fun emit(value: List<ChatContact>) {
        model.chatUnreadStore.updateFromContacts(value, model._state.value.selectedContact?.id)
        // Normalized numbers of roster contacts; contacts without a phone never hide an invite.
        val contactPhones = value.mapNotNull { c -> c.phone?.let { model.digits10(it) } }.toSet()
        // Phone book entries not already in the chat roster, one per normalized number
        val invites = model.cachedPhoneBook
            .filter { model.digits10(it.phone) !in contactPhones }
            .distinctBy { model.digits10(it.phone) }
        // Any local emission ends the initial loading state.
        model._state.update { it.copy(contacts = value, inviteContacts = invites, rosterInitialLoading = false) }
    }
}
