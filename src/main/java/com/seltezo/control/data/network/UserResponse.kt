/*
 * User record decoded with kotlinx.serialization, where SerialName maps the snake_case keys
 * organization_id and created_at.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Id, email, name and role are required; phone, organization and creation time become null when
 * absent.
 */
@Serializable
data class UserResponse(
    val id: Int,
    val email: String,
    val name: String,
    val phone: String? = null,
    val role: String,
    @SerialName("organization_id")
    val organizationId: Int? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
)
