package com.seltezo.control.domain

import com.seltezo.control.data.network.ChatMessageResponse
import java.io.File
import kotlinx.coroutines.flow.Flow

interface ChatRepository {
    suspend fun getMessages(userId: Int, page: Long? = null): kotlin.Result<List<ChatMessage>>
    suspend fun sendMessage(userId: Int, text: String, replyToId: Long? = null): kotlin.Result<ChatMessage>
    suspend fun sendFile(userId: Int, text: String, file: File, fileType: String, replyToId: Long? = null): kotlin.Result<ChatMessage>
    suspend fun markAsRead(userId: Int): kotlin.Result<Unit>
    suspend fun deleteMessage(messageId: Long, forAll: Boolean): kotlin.Result<Unit>
    suspend fun editMessage(messageId: Long, userId: Int, newText: String): kotlin.Result<ChatMessage>
    suspend fun deleteConversation(userId: Int): kotlin.Result<Unit>
    suspend fun getEncryptionSalt(userId: Int): kotlin.Result<String>
    suspend fun getContacts(phoneNumbers: List<String>): kotlin.Result<List<ChatContact>>
    /**
     * A successful result may still hold null, so callers check both outcomes.
     */
    suspend fun searchByPhone(phone: String): kotlin.Result<ChatContact?>

    /**
     * Unlike the other members, this returns a bare ChatMessage, so it cannot report failure
     * through a Result.
     */
    suspend fun parseNetworkMessage(contactId: Int, serverMsg: ChatMessageResponse): ChatMessage

    suspend fun getChatMedia(userId: Int, fileType: String? = null): kotlin.Result<List<ChatMediaItem>>

    suspend fun getContactProfile(userId: Int): kotlin.Result<ChatContactProfile?>

    /** Sends the messages written offline (chat_outbox); a failure leaves them queued and throws. */
    suspend fun flushOutbox()

    /** Pulls contacts and new messages into the local chat tables (background sync). */
    suspend fun syncRemoteInBackground()

    /** Keeps a message the screen already holds in the local conversation. */
    suspend fun cacheMessage(contactId: Int, message: ChatMessage)
    suspend fun removeCachedMessage(messageId: Long)
    /** The peer's receipts: my messages to them become delivered / read in the local tables. */
    suspend fun markOutgoingDelivered(contactId: Int)
    suspend fun markOutgoingRead(contactId: Int)
    /** Refreshes the group conversations among the local contacts. */
    suspend fun syncGroups()

    /** Creates a group chat with these members (me included by the server); it joins the local contacts. */
    suspend fun createGroup(name: String, memberIds: List<Int>, organizationId: Int? = null): kotlin.Result<ChatContact>

    /** Safety: blocking stops messages both ways; a report goes to the moderators. */
    suspend fun blockUser(userId: Int, comment: String?): kotlin.Result<Unit>
    suspend fun reportUser(userId: Int, reason: String, comment: String?): kotlin.Result<Unit>

    /** Registers this device's public chat identity with the server; gives its public id and QR payload. */
    suspend fun registerChatIdentity(): kotlin.Result<Pair<String, String>>

    /** The contact behind a scanned chat QR code, found by its public id and kept as a known peer. */
    suspend fun findContactByQr(raw: String): kotlin.Result<ChatContact>

    /** Pulls the server's message queue (new, edited, revoked, read) into the local chat tables. */
    suspend fun syncQueue()

    /** The local chat tables as the chat screen shows them: the roster, and one conversation decrypted. */
    fun observeContacts(): Flow<List<ChatContact>>
    fun observeMessages(contactId: Int): Flow<List<ChatMessage>>
}
