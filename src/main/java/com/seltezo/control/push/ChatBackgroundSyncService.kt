/*
 * Runs a background chat sync and raises notifications for incoming messages that have not been
 * announced yet. syncAndNotify needs a non-blank auth token, tries to send queued outgoing
 * messages, syncs from the server, and then calls notifyNewMessages, which works only from the
 * local database. For each contact, the newest incoming message is compared with the last notified
 * id kept in ChatSeenStore, so each message is announced once. formatPreview builds the
 * notification text, unwrapping local storage encryption and then the per-contact chat encryption.
 */
package com.seltezo.control.push

import android.content.Context
import android.util.Log

import com.seltezo.control.data.db.ChatDao
import com.seltezo.control.data.db.NotificationDao
import com.seltezo.control.data.db.NotificationEntity
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.ChatContact
import com.seltezo.control.domain.ChatRepository
import com.seltezo.control.presentation.chat.ChatForegroundState
import com.seltezo.control.security.ChatLocalStorageCrypto
import com.seltezo.control.utils.ChatEncryption
import com.seltezo.control.utils.NotificationHelper

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

/**
 * Syncs chat messages in the background and shows notifications for new incoming ones.
 */
@Singleton
class ChatBackgroundSyncService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authTokenStore: AuthTokenStore,
    private val chatRepository: ChatRepository,
    private val chatDao: ChatDao,
    private val chatSeenStore: ChatSeenStore,
    private val chatUnreadStore: ChatUnreadStore,
    private val notificationDao: NotificationDao,
    private val localCrypto: ChatLocalStorageCrypto,
) {
    private val notificationHelper = NotificationHelper(context)

    /**
     * Returns false when there is no token or any non-cancellation exception occurs, and true
     * otherwise. CancellationException is rethrown so coroutine cancellation still propagates
     * instead of being reported as a failed sync.
     */
    suspend fun syncAndNotify(): Boolean {
        val token = authTokenStore.tokenFlow.first().orEmpty()
        if (token.isBlank()) return false
        return try {
            // Outbox failures are swallowed here so that the remote sync still runs.
            runCatching { chatRepository.flushOutbox() }
            chatRepository.syncRemoteInBackground()
            notifyNewMessages()
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "Background chat sync failed: ${e.message}")
            false
        }
    }

    private suspend fun notifyNewMessages() {
        val user = authTokenStore.userInfoFlow.first()
        // A non-numeric user id stops notifying without error, and the sync still returns true.
        val currentUserId = user.id.toIntOrNull() ?: return
        val contacts = chatDao.getContacts()
        // Unread counts are refreshed from the cached contacts before the per-contact loop adds
        // new incoming messages.
        chatUnreadStore.updateFromContacts(
            contacts.map {
                ChatContact(
                    it.id, it.name, it.email, it.avatar, it.lastMessage, it.phone,
                    it.organizationId, it.organizationName, it.isExternal, it.inPhoneBook, it.hasConversation,
                    unreadCount = it.unreadCount,
                    lastMessageTime = it.lastMessageTime,
                )
            }
        )
        // The active chat is skipped only while its screen is also visible.
        val activeId = ChatForegroundState.activeContactId
        val contactIds = chatDao.getContactIdsWithMessages()
        for (contactId in contactIds) {
            // Skip the chat the user is currently looking at
            if (activeId == contactId && ChatForegroundState.isChatScreenVisible) continue
            // Contacts whose messages are all sent by the user have no candidate and are skipped.
            val incoming = chatDao.getMessages(contactId).lastOrNull { !it.isFromMe } ?: continue
            val contact = chatDao.getContact(contactId)
            val senderName = contact?.name?.takeIf { it.isNotBlank() } ?: "Новое сообщение"
            val preview = formatPreview(contactId, currentUserId, incoming.text, incoming.filePath, incoming.fileType)
            val lastNotified = chatSeenStore.getLastNotifiedMessageId(contactId)
            // With lastNotified 41 and incoming id 42, the message is announced and 42 is stored.
            // On the next run, 42 is not greater than 42, so nothing is shown again.
            if (incoming.id > lastNotified) {
                // The id is saved before the database insert and the notification. If either of
                // those throws, the message is not retried on the next run.
                chatSeenStore.setLastNotifiedMessageId(contactId, incoming.id)
                chatUnreadStore.notifyIncomingMessage(contactId)
                notificationDao.insert(
                    NotificationEntity(
                        title = senderName,
                        message = preview,
                        type = "chat",
                    )
                )
                notificationHelper.showChatNotification(
                    contactId = contactId,
                    senderName = senderName,
                    message = preview,
                    messageId = incoming.id,
                )
                Log.d(TAG, "Background notification for contact $contactId")
            }
        }
    }

    /**
     * Attachments short-circuit to a placeholder before any decryption is attempted.
     */
    private suspend fun formatPreview(
        contactId: Int,
        currentUserId: Int,
        raw: String,
        filePath: String?,
        fileType: String?,
    ): String {
        if (!filePath.isNullOrBlank()) {
            return if (fileType == "image") "📷 Фото" else "📎 Документ"
        }
        if (raw.isBlank()) return "Новое сообщение"
        // Stored text is first unwrapped from local storage encryption. The result may still carry
        // chat-level encryption.
        val text = localCrypto.decrypt(raw)
        if (text.startsWith("📷") || text.startsWith("📎")) return text
        if (!ChatEncryption.isEncrypted(text)) return text
        // A failed salt lookup falls back to the generic title rather than showing ciphertext.
        val salt = chatRepository.getEncryptionSalt(contactId).getOrNull()
            ?: return "Новое сообщение"
        val key = ChatEncryption.deriveKey(currentUserId, contactId, salt)
        val decrypted = ChatEncryption.decrypt(text, key)
        // A blank decryption result also falls back to the generic title.
        return decrypted.ifBlank { "Новое сообщение" }
    }

    companion object {
        private const val TAG = "ChatBackgroundSync"
    }
}
