/*
 * Shared chat visibility flags: two volatile fields read and written directly, and a conversation
 * flag exposed read-only as a StateFlow.
 */
package com.seltezo.control.presentation.chat

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Indique si l'écran de conversation (liste des messages) est visible.
 */
object ChatForegroundState {
    @Volatile
    var isChatScreenVisible: Boolean = false

    @Volatile
    var activeContactId: Int? = null

    private val _inConversation = MutableStateFlow(false)
    val inConversation: StateFlow<Boolean> = _inConversation.asStateFlow()

    /**
     * Setting the current value again emits nothing, since StateFlow skips equal values.
     */
    fun setInConversation(active: Boolean) {
        _inConversation.value = active
    }
}
