/*
 * Decodable chat socket frame in which the type string is the only required field.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Every other field defaults to null, so a frame that omits it still decodes.
 */
@Serializable
data class ChatSocketEnvelope(
    val type: String,
    val message: ChatMessageResponse? = null,
    val messageId: Long? = null,
    val forEveryone: Boolean? = null,
    val senderId: Int? = null,
    val receiverId: Int? = null,
    val contactId: Int? = null,
    val readerId: Int? = null,
    val groupId: Int? = null,
    val reason: String? = null
)
