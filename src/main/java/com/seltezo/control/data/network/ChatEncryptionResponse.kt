/*
 * Decodes a chat encryption reply; salt must be present, while success and enabled default to
 * true.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatEncryptionResponse(
    val success: Boolean = true,
    val salt: String,
    val enabled: Boolean = true
)
