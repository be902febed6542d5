/*
 * Handles one chat push: it drops ids already seen for the contact, stores the new id, flags
 * unread unless that contact's chat is open, then saves, shows and routes a notification.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.seltezo.control.data.db.NotificationEntity
import com.seltezo.control.push.GocFirebaseMessagingService

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Обрабатывает пуш о новом сообщении чата.
 */
class ChatPushJob(
    private val service: GocFirebaseMessagingService,
    private val contactId: Int,
    private val messageId: Long,
    private val contactName: String,
    private val lastMessage: String,
) {
    suspend fun run() {
        val store = service.chatSeenStore
        // A missing key reads as 0, so any positive id passes for a contact seen for the first
        // time.
        val lastSeen = store.dataStore.data.map { it[store.keyFor(contactId)] ?: 0L }.first()
        // With lastSeen 42, ids 42 and below stop here before any state changes.
        if (messageId <= lastSeen) return
        store.dataStore.edit { it[store.keyFor(contactId)] = messageId }

        val unreadStore = service.chatUnreadStore
        val openId = if (ChatScreenTracker.isOpen) ChatScreenTracker.openContactId else null
        if (openId == null || contactId != openId) {
            unreadStore.hasUnread.value = true
            // Only raises a zero or negative count to 1; a higher count is kept.
            if (unreadStore.unreadCount.value <= 0) {
                unreadStore.unreadCount.value = 1
            }
        }

        service.notificationDao.save(NotificationEntity(
            title = contactName,
            body = lastMessage,
            type = "chat",
        ))
        service.notificationHelperFlow.value.showChatNotification(contactId, messageId, contactName, lastMessage)
        service.pushNavigationStore.openChatRequest.value = contactId
    }
}
