package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/** Отправка сообщения. */
@Serializable
data class SendMessageRequest(
    val receiverId: Int,
    val text: String,
    val replyToId: Long? = null
)
