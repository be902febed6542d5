/*
 * One chat message as an immutable value, which the ChatRepository methods return and cache.
 */
package com.seltezo.control.domain

/**
 * Attachment, reply and edit fields default to null, so plain text messages can leave them out.
 */
data class ChatMessage(
    val id: Long,
    val senderId: Int,
    val receiverId: Int,
    val text: String,
    val timestamp: String,
    val status: String,
    val isFromMe: Boolean,
    val filePath: String? = null,
    val fileType: String? = null,
    val replyToId: Long? = null,
    val replyPreview: String? = null,
    val editedAt: String? = null,
    val isOfficial: Boolean = false
)
