/*
 * Describes a task as a JSON body, serialized with kotlinx.serialization. @SerialName maps the
 * camelCase properties to snake_case keys.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only title and organizationId have no defaults, so every TaskRequest must be given them.
 */
@Serializable
data class TaskRequest(
    val title: String,
    val description: String? = null,
    @SerialName("due_date") val dueDate: String? = null,
    val status: String = "not_started",
    @SerialName("organization_id") val organizationId: Int,
    @SerialName("assigned_to_user_id") val assignedToUserId: Int? = null
)
