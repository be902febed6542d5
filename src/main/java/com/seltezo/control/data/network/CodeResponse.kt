/*
 * Carries a decoded reply. Each field has a default, so JSON that lacks a key still decodes.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CodeResponse(
    val success: Boolean = false,
    val message: String = "",
    @SerialName("debug_code") val debugCode: String? = null,
    val error: String? = null,
    val retryAfterSeconds: Int? = null
)
