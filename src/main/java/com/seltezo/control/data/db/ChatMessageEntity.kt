/*
 * Room row for chat_messages: one cached message per id, tied to a contact by contactId, with
 * status text, direction flag, attachment and reply fields.
 */
package com.seltezo.control.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The indexes back the contactId filters and timestamp sorts in ChatDao.
 */
@Entity(
    tableName = "chat_messages",
    indices = [Index(value = ["contactId"]), Index(value = ["timestamp"])]
)
data class ChatMessageEntity(
    @PrimaryKey val id: Long,
    val contactId: Int,
    val senderId: Int,
    val receiverId: Int,
    val text: String,
    val timestamp: String,
    val status: String,
    val isFromMe: Boolean,
    val filePath: String?,
    val fileType: String?,
    val replyToId: Long?,
    val replyPreview: String?,
    val editedAt: String?,
    // "Official" badge flag; defaults to false.
    val isOfficial: Boolean = false,
)
