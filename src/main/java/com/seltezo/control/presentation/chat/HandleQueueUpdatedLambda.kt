package com.seltezo.control.presentation.chat

import kotlinx.coroutines.CoroutineScope

internal class HandleQueueUpdatedLambda(
    private val reason: String,
    private val messageId: Long?,
    private val model: ChatViewModel,
    private val senderId: Int?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (reason == "message.revoke" && messageId != null) {
            model.repository.removeCachedMessage(messageId)
        }
        // A failed sync is swallowed so read marking still runs.
        runCatching { model.repository.syncQueue() }
        val selectedId = model._state.value.selectedContact?.id ?: return
        // A null sender still marks the open chat as read.
        if (senderId != null && senderId != selectedId) return
        model.repository.markAsRead(selectedId)
    }
}
