/*
 * Describes one chat group decoded via kotlinx.serialization; only id and name are required, and
 * other absent keys take their defaults.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatGroupDto(
    val id: Int,
    val name: String,
    val organizationId: Int? = null,
    val createdBy: Int? = null,
    val memberCount: Int = 0,
    val lastMessage: String? = null,
    val lastMessageTime: String? = null,
    val isGroup: Boolean = true
)
