/*
 * Serializable reply that wraps a chat profile; a missing success field decodes as true.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatProfileResponse(
    val success: Boolean = true,
    val profile: ChatProfileDto
)
