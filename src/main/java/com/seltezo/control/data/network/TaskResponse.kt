/*
 * Describes a task read from JSON. Only id and title are required; any other missing key takes its
 * default.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TaskResponse(
    val id: Int,
    val title: String,
    val description: String? = null,
    val due_date: String? = null,
    val status: String = "not_started",
    @SerialName("organization_id") val organizationId: Int? = null,
    val deadline: String? = null,
    @SerialName("assigned_to_user_id") val assignedToUserId: Int? = null,
    @SerialName("assigned_to_user_name") val assignedToUserName: String? = null,
    @SerialName("started_at") val startedAt: String? = null
)
