/*
 * Chat report payload: only reason is required, and messageId is written as message_id.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatReportRequest(
    val reason: String,
    val comment: String? = null,
    @SerialName("message_id") val messageId: Long? = null
)
