package com.seltezo.control.push

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** An app-update push or notification tap: the version to offer. */
data class PushNavigationEvent(
    val versionCode: Int,
    val versionName: String,
    val downloadUrl: String
)

/**
 * Navigation requests from pushes, notification taps and deep links, held until the UI acts on
 * them: MainActivity and the push service set them, AppNavGraph, MainScreen and ChatViewModel
 * consume them.
 */
@Singleton
class PushNavigationStore @Inject constructor() {
    private val _pendingChatContactId = MutableStateFlow<Int?>(null)
    val pendingChatContactId: StateFlow<Int?> = _pendingChatContactId.asStateFlow()

    private val _pendingChatPhone = MutableStateFlow<String?>(null)
    val pendingChatPhone: StateFlow<String?> = _pendingChatPhone.asStateFlow()

    private val _pendingOpenChatTab = MutableStateFlow(false)
    val pendingOpenChatTab: StateFlow<Boolean> = _pendingOpenChatTab.asStateFlow()

    private val _pendingSubscriptionRefresh = MutableStateFlow(false)
    val pendingSubscriptionRefresh: StateFlow<Boolean> = _pendingSubscriptionRefresh.asStateFlow()

    private val _pendingOpenTasks = MutableStateFlow(false)
    val pendingOpenTasks: StateFlow<Boolean> = _pendingOpenTasks.asStateFlow()

    private val _appUpdate = MutableStateFlow<PushNavigationEvent?>(null)
    val appUpdate: StateFlow<PushNavigationEvent?> = _appUpdate.asStateFlow()

    fun openChat(contactId: Int) {
        _pendingChatContactId.value = contactId
        _pendingOpenChatTab.value = true
    }

    fun requestSubscriptionRefresh() {
        _pendingSubscriptionRefresh.value = true
    }

    fun openTasks() {
        _pendingOpenTasks.value = true
    }

    fun openAppUpdate(event: PushNavigationEvent) {
        _appUpdate.value = event
    }

    /**
     * Only the tab switch is consumed: the contact id stays for ChatScreen, whose view model opens
     * that conversation and consumes the id.
     */
    fun consumeOpenChatTab() {
        _pendingOpenChatTab.value = false
    }

    fun consumeChatContactId() {
        _pendingChatContactId.value = null
    }

    fun consumeSubscriptionRefresh() {
        _pendingSubscriptionRefresh.value = false
    }

    fun consumeOpenTasks() {
        _pendingOpenTasks.value = false
    }

    fun consumeAppUpdate() {
        _appUpdate.value = null
    }
}
