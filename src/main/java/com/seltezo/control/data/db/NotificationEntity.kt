package com.seltezo.control.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Built from title, message and type only, a notification gets id 0 (assigned on insert), isRead
 * false and the timestamp of the wall clock at construction.
 */
@Entity(tableName = "notifications")
data class NotificationEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    val message: String,
    val timestamp: Long = System.currentTimeMillis(),
    val isRead: Boolean = false,
    val type: String
)
