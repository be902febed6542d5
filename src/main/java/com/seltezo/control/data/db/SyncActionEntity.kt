package com.seltezo.control.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A queued offline write, replayed by the sync worker. Built from type and payload only, it gets
 * id 0 (assigned on insert), the current wall-clock time and attemptCount 0.
 */
@Entity(tableName = "sync_actions")
data class SyncActionEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val type: String,
    val payloadJson: String,
    val createdAt: Long = System.currentTimeMillis(),
    val attemptCount: Int = 0
)
