package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of register and login. Login leaves name, phone and the invite code at their null
 * defaults, so they are omitted from its JSON.
 */
@Serializable
data class AuthRequest(
    val email: String,
    val password: String,
    val name: String? = null,
    val phone: String? = null,
    @SerialName("invite_code") val inviteCode: String? = null,
)
