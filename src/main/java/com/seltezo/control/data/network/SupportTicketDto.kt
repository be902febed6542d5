package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A support ticket as the server sends it (snake_case keys, like the admin_reply the app sends).
 */
@Serializable
data class SupportTicketDto(
    val id: Int,
    @SerialName("user_id") val userId: Int,
    @SerialName("user_email") val userEmail: String? = null,
    @SerialName("user_name") val userName: String? = null,
    @SerialName("organization_name") val organizationName: String? = null,
    @SerialName("organization_id") val organizationId: Int? = null,
    @SerialName("organization_inn") val organizationInn: String? = null,
    val type: String? = null,
    val subject: String,
    val message: String,
    val status: String,
    @SerialName("admin_reply") val adminReply: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
)
