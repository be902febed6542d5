/*
 * Decodes a chat messages response into a success flag and its message list, both of which are
 * required.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessagesWrapped(
    val success: Boolean,
    val messages: List<ChatMessageResponse>
)
