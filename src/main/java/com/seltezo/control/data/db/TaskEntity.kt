package com.seltezo.control.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * description, dueDate and organizationId may be null. The assignee columns came with v21 and
 * startedAt with v25.
 */
@Entity(tableName = "tasks")
data class TaskEntity(
    @PrimaryKey val id: Int,
    val title: String,
    val description: String?,
    val dueDate: String?,
    val status: String,
    val organizationId: Int?,
    val assignedToUserId: Int? = null,
    val assignedToUserName: String? = null,
    val startedAt: String? = null
)
