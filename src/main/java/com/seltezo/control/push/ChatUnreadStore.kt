package com.seltezo.control.push

import com.seltezo.control.domain.ChatContact
import com.seltezo.control.presentation.chat.ChatForegroundState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Unread-chat indicator for the Chat tab: filled from the contacts' unread counts and raised by
 * incoming messages (push, socket, background sync).
 */
@Singleton
class ChatUnreadStore @Inject constructor() {
    private val _unreadCount = MutableStateFlow(0)
    val unreadCount: StateFlow<Int> = _unreadCount.asStateFlow()

    private val _hasUnread = MutableStateFlow(false)
    val hasUnread: StateFlow<Boolean> = _hasUnread.asStateFlow()

    /** The open conversation ([activeContactId]) does not count as unread. */
    fun updateFromContacts(contacts: List<ChatContact>, activeContactId: Int? = null) {
        val count = contacts
            .filter { activeContactId == null || it.id != activeContactId }
            .sumOf { it.unreadCount.coerceAtLeast(0) }
        _unreadCount.value = count
        _hasUnread.value = count > 0
    }

    /**
     * A message for the conversation on screen changes nothing. Otherwise the count is raised to
     * at least 1 without lowering a larger count.
     */
    fun notifyIncomingMessage(contactId: Int) {
        if (ChatForegroundState.isChatScreenVisible && ChatForegroundState.activeContactId == contactId) return
        _hasUnread.value = true
        if (_unreadCount.value <= 0) _unreadCount.value = 1
    }
}
