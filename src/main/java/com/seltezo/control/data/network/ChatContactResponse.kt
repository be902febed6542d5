/*
 * Holds one chat contact decoded from JSON by kotlinx.serialization; SerialName maps snake_case
 * keys, while lastMessage and isOfficialAccount keep their camelCase keys.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name lack defaults, so decoding fails without them, while any other absent key takes
 * its default.
 */
@Serializable
data class ChatContactResponse(
    val id: Int,
    val name: String,
    val email: String = "",
    val phone: String? = null,
    val avatar: String = "",
    val lastMessage: String? = null,
    @SerialName("organization_id")
    val organizationId: Int? = null,
    @SerialName("organization_name")
    val organizationName: String? = null,
    @SerialName("is_external")
    val isExternal: Boolean = false,
    @SerialName("in_phone_book")
    val inPhoneBook: Boolean = false,
    @SerialName("has_conversation")
    val hasConversation: Boolean = false,
    @SerialName("unread_count")
    val unreadCount: Int = 0,
    @SerialName("last_message_time")
    val lastMessageTime: String? = null,
    val isOfficialAccount: Boolean = false
)
