package com.seltezo.control.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique clientMessageId index makes a second insert with the same id a conflict; the
 * status index serves the pending/failed reads.
 */
@Entity(
    tableName = "chat_outbox",
    indices = [
        Index(value = ["clientMessageId"], unique = true),
        Index(value = ["status"]),
    ]
)
data class ChatOutboxEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val clientMessageId: String,
    val contactId: Int,
    val receiverId: Int,
    val text: String,
    val replyToId: Long?,
    val isOfficial: Boolean,
    val status: String,
    val createdAt: Long,
    val attemptCount: Int = 0,
    val lastError: String? = null,
)
