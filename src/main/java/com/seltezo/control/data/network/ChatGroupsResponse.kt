/*
 * Decodes a groups reply; missing fields default to success and no groups.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatGroupsResponse(
    val success: Boolean = true,
    val groups: List<ChatGroupDto> = emptyList(),
)
