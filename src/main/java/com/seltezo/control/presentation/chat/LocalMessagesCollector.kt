/*
 * Pushes each emitted message list into the chat view model's state, but only while this
 * collector's contact is still selected, and first records the list's last message id as seen.
 */
package com.seltezo.control.presentation.chat

import com.seltezo.control.domain.ChatMessage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// ===========================================================================
// File-scope collector classes for flow builders
// ===========================================================================

internal class LocalMessagesCollector(
    private val model: ChatViewModel,
    private val contactId: Int
) : FlowCollector<Pair<List<String>, List<ChatMessage>>> {
    override suspend fun emit(value: Pair<List<String>, List<ChatMessage>>) {
        val snapshot = value.second
        // Emissions from a stream for a contact that is no longer selected are ignored, so they
        // cannot overwrite the open chat's messages.
        if (model._state.value.selectedContact?.id != contactId) return
        snapshot.lastOrNull()?.id?.let {
            model.chatSeenStore.setLastSeenMessageId(contactId, it)
        }
        model._state.update { current -> current.copy(messages = snapshot) }
    }
}
