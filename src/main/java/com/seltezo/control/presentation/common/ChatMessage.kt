/*
 * Models chat entries: user text with an optional image, or an AI reply that can be loading and
 * carry receipt items.
 */
package com.seltezo.control.presentation.common

import android.net.Uri
import com.seltezo.control.domain.ReceiptItem

sealed class ChatMessage {
    data class User(val text: String, val imageUri: Uri? = null) : ChatMessage()
    data class Ai(val text: String, val isLoading: Boolean = false, val items: List<ReceiptItem> = emptyList()) : ChatMessage()
}
