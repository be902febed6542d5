/*
 * Keeps chat caches current and raises chat notifications by reacting to login state, socket
 * events and socket connectivity, with a polling loop as a fallback. start() launches four
 * coroutines that share one IO scope. The login collector sets isLoggedIn, which the reconnect
 * collector and the polling loop then read. An incoming message is parsed and cached, its preview
 * is built, and then notifyIncomingMessage checks the message id against a per-contact
 * last-notified id before it stores and shows a notification.
 */
package com.seltezo.control.push

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.seltezo.control.data.db.NotificationDao
import com.seltezo.control.data.db.NotificationEntity
import com.seltezo.control.data.network.ChatSocketClient
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.domain.ChatIds
import com.seltezo.control.domain.ChatRepository
import com.seltezo.control.presentation.chat.ChatForegroundState
import com.seltezo.control.utils.ChatEncryption
import com.seltezo.control.utils.NotificationHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Singleton
class ChatPushCoordinator @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authTokenStore: AuthTokenStore,
    private val chatRepository: ChatRepository,
    private val chatBackgroundSyncService: ChatBackgroundSyncService,
    private val chatSocketClient: ChatSocketClient,
    private val chatSeenStore: ChatSeenStore,
    private val chatUnreadStore: ChatUnreadStore,
    private val notificationDao: NotificationDao,
    private val pushTokenManager: PushTokenManager
) {
    /**
     * SupervisorJob stops one failing collector from cancelling the other three. The IO dispatcher
     * suits their network and database calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val notificationHelper = NotificationHelper(context)

    /**
     * Volatile because the token collector writes this flag while the other coroutines read it,
     * possibly on other IO threads.
     */
    @Volatile
    private var isLoggedIn: Boolean = false

    /**
     * Every call launches a fresh set of the four coroutines, so call it once per process.
     */
    fun start() {
        scope.launch {
            authTokenStore.tokenFlow.collect { token ->
                isLoggedIn = !token.isNullOrBlank()
                if (!isLoggedIn) {
                    ChatSyncScheduler.stop(context)
                } else {
                    // Each non-blank token emission registers the push token again before
                    // background sync scheduling starts.
                    pushTokenManager.refreshAndRegister(context, true)
                    ChatSyncScheduler.start(context)
                }
            }
        }

        scope.launch {
            chatSocketClient.events.collect { envelope ->
                when (envelope.type) {
                    "message.new" -> {
                        val message = envelope.message ?: return@collect
                        // The message is dropped if the stored user id is not numeric.
                        val currentUserId = authTokenStore.userInfoFlow.first().id.toIntOrNull() ?: return@collect
                        // Only direct messages addressed to this user from someone else pass.
                        // Echoes of the user's own sends are skipped.
                        if (message.receiverId != currentUserId || message.senderId == currentUserId) return@collect
                        val parsed = chatRepository.parseNetworkMessage(message.senderId, message)
                        chatRepository.cacheMessage(message.senderId, parsed)
                        notifyIncomingMessage(
                            contactId = message.senderId,
                            preview = formatMessagePreview(message.senderId, message.text),
                            senderName = resolveSenderName(message.senderId),
                            messageId = message.id
                        )
                    }
                    "group.message.new" -> {
                        val message = envelope.message ?: return@collect
                        // The envelope's group id takes priority over the one carried inside the
                        // message.
                        val groupId = envelope.groupId ?: message.groupId ?: return@collect
                        val currentUserId = authTokenStore.userInfoFlow.first().id.toIntOrNull() ?: return@collect
                        if (message.senderId == currentUserId) return@collect
                        // The group id is mapped into the contact id space, so the cache, the seen
                        // markers and the notifications all key on one Int.
                        val contactId = ChatIds.toContactId(groupId)
                        val parsed = chatRepository.parseNetworkMessage(contactId, message)
                        chatRepository.cacheMessage(contactId, parsed)
                        // A failed group refresh is ignored so that the notification still goes
                        // out.
                        runCatching { chatRepository.syncGroups() }
                        notifyIncomingMessage(
                            contactId = contactId,
                            senderName = message.senderName?.takeIf { it.isNotBlank() } ?: "Группа",
                            preview = message.text.ifBlank { "Новое сообщение в группе" },
                            messageId = message.id
                        )
                    }
                    "queue.updated" -> {
                        chatRepository.syncQueue()
                        chatBackgroundSyncService.syncAndNotify()
                    }
                }
            }
        }

        scope.launch {
            // Sync runs only on a false-to-true transition. For example, the emissions false,
            // true, true trigger exactly one sync.
            var wasConnected = false
            chatSocketClient.connected.collect { connected ->
                if (connected && !wasConnected && isLoggedIn) {
                    runCatching { chatRepository.syncQueue() }
                    runCatching { chatBackgroundSyncService.syncAndNotify() }
                }
                wasConnected = connected
            }
        }

        // This loop polls for new messages while the socket is down and sleeps longer while it is
        // up.
        scope.launch {
            while (isActive) {
                if (!isLoggedIn) {
                    // While logged out, the loop only rechecks the flag every 5 seconds.
                    delay(5000)
                } else {
                    val inBackground = !isProcessInForeground()
                    val socketConnected = chatSocketClient.connected.value

                    if (!socketConnected) {
                        checkContactsForNewMessages()
                    }

                    // For example, a disconnected app in the background polls every 20 seconds,
                    // one on screen every 30 seconds, and any connected socket waits 2 minutes.
                    val interval = if (chatSocketClient.connected.value) {
                        120_000L   // 2 мин — сокет подключён
                    } else if (inBackground) {
                        20_000L    // 20с — фоновый режим
                    } else {
                        30_000L    // 30с — приложение на экране
                    }

                    delay(interval)
                }
            }
        }
    }

    private suspend fun checkContactsForNewMessages() {
        chatBackgroundSyncService.syncAndNotify()
    }

    private suspend fun resolveSenderName(contactId: Int): String {
        // Falls back to a generic title when the contacts call fails or no contact matches the id.
        return chatRepository.getContacts(emptyList())
            .getOrNull()
            ?.firstOrNull { it.id == contactId }?.name
            ?: "Новое сообщение"
    }

    private suspend fun formatMessagePreview(contactId: Int, raw: String): String {
        if (raw.isBlank()) return "Новое сообщение"
        // Previews that start with the photo or attachment marker are shown as-is without any
        // decryption attempt.
        if (raw.startsWith("📷") || raw.startsWith("📎")) return raw
        if (!ChatEncryption.isEncrypted(raw)) return raw

        // Decryption needs a key derived from both user ids and the contact's salt. If any input
        // is missing, or the decrypted text is blank, the generic title is returned.
        val currentUserId = authTokenStore.userInfoFlow.first().id.toIntOrNull()
            ?: return "Новое сообщение"
        val salt = chatRepository.getEncryptionSalt(contactId).getOrNull()
            ?: return "Новое сообщение"
        val key = ChatEncryption.deriveKey(currentUserId, contactId, salt)
        val decrypted = ChatEncryption.decrypt(raw, key)
        return decrypted.ifBlank { "Новое сообщение" }
    }

    private suspend fun notifyIncomingMessage(
        contactId: Int,
        senderName: String,
        preview: String,
        messageId: Long
    ) {
        // No notification is raised while the user is viewing this very conversation.
        if (ChatForegroundState.isChatScreenVisible && ChatForegroundState.activeContactId == contactId) return

        val lastNotified = chatSeenStore.getLastNotifiedMessageId(contactId)
        // Deduplication by id, for example: with 42 stored, messages 40 and 42 are skipped and 43
        // goes through.
        if (messageId <= lastNotified) return

        // The marker is written before the notification is shown, so a repeat delivery of the same
        // id stops at the check above.
        chatSeenStore.setLastNotifiedMessageId(contactId, messageId)
        chatUnreadStore.notifyIncomingMessage(contactId)

        notificationDao.insert(
            NotificationEntity(
                title = senderName,
                message = preview,
                type = "chat"
            )
        )
        notificationHelper.showChatNotification(contactId, senderName, preview, messageId)
        Log.d(TAG, "Chat notification for contact $contactId")
    }

    /**
     * The process counts as foreground once it is STARTED. If the lookup throws, foreground is
     * assumed, which picks the 30-second interval over the 20-second one.
     */
    private fun isProcessInForeground(): Boolean = runCatching {
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }.getOrDefault(true)

    companion object {
        private const val TAG = "ChatPushCoordinator"
    }
}
