package unnamed

import android.content.Context
import android.util.Log

import androidx.datastore.preferences.core.edit
import com.seltezo.control.data.db.NotificationEntity
import com.seltezo.control.data.network.ChatSocketClient
import com.seltezo.control.domain.ChatRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * ChatNotifier — показывает нотификации новых сообщений из чата.
 */
class ChatNotifier(
    private val context: Context,
    private val authStore: AuthStore,
    private val chatRepository: ChatRepository,
    private val socketClient: ChatSocketClient,
    private val chatSeenStore: ChatSeenStore,
    private val chatUnreadStore: ChatUnreadStore,
    private val notificationDao: NotificationDao,
    private val pushStore: PushStore,
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the others in this scope; work runs on
     * the IO dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val notificationHelper = NotificationHelper(context)
    @Volatile
    var running = false

    /**
     * Запрашивает контакты, обновляет unread индикаторы и показывает нотификации
     * по диалогам с непрочитанными сообщениями, кроме открытого.
     */
    suspend fun notifyUnreadContacts() {
        // A failed contacts request ends the pass quietly and leaves the unread indicators
        // unchanged.
        val contacts = chatRepository.getContacts(emptyList()).getOrElse { return }
        chatUnreadStore.updateUnread(contacts, null)
        val openId = if (ChatScreenTracker.isOpen) ChatScreenTracker.openContactId else null
        // The open dialog is skipped; with no dialog open, every contact with unread messages is
        // notified.
        val unreadContacts = contacts.filter { it.unreadCount > 0 && (openId == null || it.id != openId) }
        for (contact in unreadContacts) {
            notifyNewMessages(contact.id, contact.name, contact.lastMessage ?: "Новое сообщение")
        }
    }

    suspend fun notifyNewMessages(contactId: Int, contactName: String, lastMessageText: String) {
        val messages = chatRepository.getMessages(contactId).getOrElse { return }
        // Only incoming messages count; if there are none, or the request fails, nothing is shown.
        val lastIncoming = messages.lastOrNull { !it.isFromMe } ?: return
        val lastSeen = chatSeenStore.dataStore.data.map { it[chatSeenStore.keyFor(contactId)] ?: 0L }.first()
        // Ids at or below the stored last-seen id, which is 0 when none is stored, were already
        // handled, so repeats are skipped.
        if (lastIncoming.id <= lastSeen) return
        // The seen id is stored before saving and showing, so a failure after this point is not
        // retried for the same message.
        chatSeenStore.dataStore.edit { it[chatSeenStore.keyFor(contactId)] = lastIncoming.id }

        // Сохраняем в историю уведомлений
        notificationDao.save(NotificationEntity(
            title = contactName,
            body = lastMessageText,
            type = "chat",
        ))

        notificationHelper.showChatNotification(contactId, lastIncoming.id, contactName, lastMessageText)
        Log.d("ChatPushCoordinator", "Local chat notification for contact $contactId")
    }
}
