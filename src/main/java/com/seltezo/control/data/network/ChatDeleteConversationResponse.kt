/*
 * Decodes the reply to a conversation delete; absent fields default to success true and deleted
 * false.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatDeleteConversationResponse(
    val success: Boolean = true,
    val deleted: Boolean = false
)
