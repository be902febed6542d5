/*
 * Immutable value for one chat contact entry, with flags marking group, external or official
 * contacts.
 */
package com.seltezo.control.domain

/**
 * Only the first five parameters are required; the rest default to null, false or zero.
 */
data class ChatContact(
    val id: Int,
    val name: String,
    val email: String,
    val avatar: String,
    val lastMessage: String?,
    val phone: String? = null,
    val organizationId: Int? = null,
    val organizationName: String? = null,
    val isExternal: Boolean = false,
    val inPhoneBook: Boolean = false,
    val hasConversation: Boolean = false,
    val unreadCount: Int = 0,
    val lastMessageTime: String? = null,
    val isOfficialAccount: Boolean = false,
    val isGroup: Boolean = false,
    val memberCount: Int = 0
)
