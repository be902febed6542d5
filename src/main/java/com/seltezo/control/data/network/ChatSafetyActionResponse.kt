/*
 * Serializable reply to a chat safety action; missing fields take these defaults.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatSafetyActionResponse(
    val success: Boolean = true,
    val blocked: Boolean = false,
    val reportId: Long? = null,
)
