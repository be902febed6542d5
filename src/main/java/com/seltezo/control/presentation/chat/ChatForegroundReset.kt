/*
 * On dispose, marks the chat screen hidden, clears the active contact and leaves conversation mode
 * in ChatForegroundState.
 */
package com.seltezo.control.presentation.chat

import androidx.compose.runtime.DisposableEffectResult

class ChatForegroundReset : DisposableEffectResult {
    override fun dispose() {
        ChatForegroundState.isChatScreenVisible = false
        ChatForegroundState.activeContactId = null
        ChatForegroundState.setInConversation(false)
    }
}
