/*
 * Chat queue reply; absent fields decode as success with no items.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatQueueResponse(
    val success: Boolean = true,
    val items: List<QueueItemDto> = emptyList()
)
