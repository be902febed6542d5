/*
 * Serializable request body that carries only an email address.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class CodeRequest(
    val email: String,
)
