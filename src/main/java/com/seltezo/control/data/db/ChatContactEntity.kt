/*
 * Room row for chat_contacts: one contact or group per id, with profile fields, a last-message
 * summary and an unreadCount that ChatDao replaces, sets or clears.
 */
package com.seltezo.control.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * updatedAt records when the object was built, not when Room stored it.
 */
@Entity(tableName = "chat_contacts")
data class ChatContactEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val email: String,
    val avatar: String,
    val lastMessage: String?,
    val phone: String?,
    val organizationId: Int?,
    val organizationName: String?,
    val isExternal: Boolean,
    val inPhoneBook: Boolean,
    val hasConversation: Boolean,
    val unreadCount: Int,
    val lastMessageTime: String?,
    val updatedAt: Long = System.currentTimeMillis(),
    // Group flag; memberCount defaults to 0.
    val isGroup: Boolean = false,
    val memberCount: Int = 0
)
