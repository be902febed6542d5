/*
 * Holds the reply after a message is sent; a missing success field decodes as true.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class SendMessageResponse(
    val success: Boolean = true,
    val message: ChatMessageResponse
)
