package com.seltezo.control.presentation.chat

import com.seltezo.control.data.network.ChatMessageResponse
import com.seltezo.control.domain.ChatIds
import kotlinx.coroutines.CoroutineScope

internal class HandleGroupSocketMessageLambda(
    private val groupId: Int?,
    private val raw: ChatMessageResponse,
    private val model: ChatViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The constructor's group id wins over the payload's; with neither, the message is
        // dropped.
        val gid = groupId ?: raw.groupId ?: return
        val contactId = ChatIds.toContactId(gid)
        val selectedId = model._state.value.selectedContact?.id
        // A group that is not open triggers a group and roster resync instead of caching.
        if (selectedId != contactId) {
            model.repository.syncGroups()
            model.loadContacts(silent = true)
            return
        }
        val message = model.repository.parseNetworkMessage(contactId, raw)
        model.repository.cacheMessage(contactId, message)
    }
}
