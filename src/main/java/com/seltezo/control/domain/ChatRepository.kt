package com.seltezo.control.domain

import com.seltezo.control.data.network.ChatMessageResponse
import java.io.File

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
    suspend fun parseNetworkMessage(myId: Int, serverMsg: ChatMessageResponse): ChatMessage

    suspend fun getChatMedia(userId: Int, fileType: String? = null): kotlin.Result<List<ChatMessage>>

    suspend fun getContactProfile(userId: Int): kotlin.Result<ChatContactProfile?>

    /** Sends the messages written offline (chat_outbox); a failure leaves them queued and throws. */
    suspend fun flushOutbox()

    /** Pulls contacts and new messages into the local chat tables (background sync). */
    suspend fun syncRemoteInBackground()

    /** Stores a message that arrived over the socket in the local chat tables. */
    suspend fun cacheMessage(contactId: Int, message: ChatMessage)

    /** Pulls the group chats into the local contact list. */
    suspend fun syncGroups()

    /** Pulls the server's message queue (new, edited, revoked, read) into the local chat tables. */
    suspend fun syncQueue()
}
