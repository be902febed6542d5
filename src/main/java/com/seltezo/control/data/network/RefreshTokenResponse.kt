/*
 * Refresh reply with a required token; a missing success field defaults to true.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenResponse(
    val success: Boolean = true,
    val token: String,
)
