package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Body of register and login. Login leaves name and phone at their null defaults, so they are
 * omitted from its JSON.
 */
@Serializable
data class AuthRequest(
    val email: String,
    val password: String,
    val name: String? = null,
    val phone: String? = null,
)
