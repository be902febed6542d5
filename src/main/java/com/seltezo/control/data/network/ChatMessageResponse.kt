/*
 * Serializable model of one chat message; only id, sender, receiver, text, timestamp and status
 * are required, and the other fields default to null or false.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName equals its property name, so JSON keys match the Kotlin names.
 */
@Serializable
data class ChatMessageResponse(
    val id: Long,
    @SerialName("senderId")
    val senderId: Int,
    @SerialName("receiverId")
    val receiverId: Int,
    val text: String,
    val timestamp: String,
    val status: String,
    val filePath: String? = null,
    val fileType: String? = null,
    @SerialName("replyToId")
    val replyToId: Long? = null,
    val replyPreview: String? = null,
    @SerialName("editedAt")
    val editedAt: String? = null,
    @SerialName("groupId")
    val groupId: Int? = null,
    @SerialName("senderName")
    val senderName: String? = null,
    val isOfficialMessage: Boolean = false
)
