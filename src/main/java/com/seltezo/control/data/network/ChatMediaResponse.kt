/*
 * Serializable chat media reply; when a field is absent it decodes as success true and an empty
 * media list.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatMediaResponse(
    val success: Boolean = true,
    val media: List<ChatMediaDto> = emptyList()
)
