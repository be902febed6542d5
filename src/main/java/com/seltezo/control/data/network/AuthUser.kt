package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Модель пользователя сервера.
 */
@Serializable
data class AuthUser(
    val id: Int,
    val email: String,
    val name: String? = null,
    val username: String? = null,
    val phone: String? = null,
    val role: String = "user",
    @SerialName("organization_id")   val organizationId: Int? = null,
    @SerialName("organization_name") val organizationName: String? = null,
    @SerialName("invite_code")       val inviteCode: String? = null,
    @SerialName("subscription_tier") val subscriptionTier: String? = null,
    @SerialName("subscription_is_active") val subscriptionIsActive: Boolean? = null,
    @SerialName("subscription_expires_at") val subscriptionExpiresAt: String? = null,
)
