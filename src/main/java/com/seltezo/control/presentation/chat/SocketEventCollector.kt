/*
 * Routes socket envelopes by their type string to the chat view model. It covers new and edited
 * messages, deletions, delivered and read receipts, queue updates, group creation and group
 * messages. Receipt marking and group sync are launched as separate coroutines in the view model's
 * scope, so emit returns before the repository work finishes. Unrecognised types fall through and
 * are ignored.
 */
package com.seltezo.control.presentation.chat

import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.ChatSocketEnvelope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// ===========================================================================
// File-scope class for socket events collector
// ===========================================================================

internal class SocketEventCollector(
    private val model: ChatViewModel
) : FlowCollector<ChatSocketEnvelope> {
    override suspend fun emit(envelope: ChatSocketEnvelope) {
        when (envelope.type) {
            "message.new" -> envelope.message?.let { model.handleSocketMessage(it) }
            "message.edited" -> envelope.message?.let {
                // Edits reuse the new-message handler, with the isEdited flag set.
                model.handleSocketMessage(it, isEdited = true)
            }
            "message.deleted" -> model.handleSocketDelete(
                messageId = envelope.messageId,
                forEveryone = envelope.forEveryone == true
            )
            "messages.delivered" -> {
                // The peer is the first non-null of contact, sender and reader id. If all three
                // are null, the receipt is dropped.
                val peerId = envelope.contactId ?: envelope.senderId ?: envelope.readerId
                if (peerId != null) model.viewModelScope.launch {
                    model.repository.markOutgoingDelivered(peerId)
                }
            }
            "messages.read" -> {
                // For read receipts the reader id takes precedence over contact and sender.
                val peerId = envelope.readerId ?: envelope.contactId ?: envelope.senderId
                if (peerId != null) model.viewModelScope.launch {
                    model.repository.markOutgoingRead(peerId)
                }
            }
            "queue.updated" -> model.handleQueueUpdated(envelope.senderId, envelope.messageId, envelope.reason)
            "group.created" -> {
                // Group sync is launched without waiting for it, after the silent contact reload
                // call returns.
                model.loadContacts(silent = true)
                model.viewModelScope.launch { model.repository.syncGroups() }
            }
            "group.message.new" -> envelope.message?.let { model.handleGroupSocketMessage(it, envelope.groupId) }
        }
    }
}
