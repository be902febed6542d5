package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Reply of register and login: the access token the app stores and the signed-in user.
 */
@Serializable
data class AuthResponse(
    val token: String,
    val user: AuthUser,
)
