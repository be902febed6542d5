/*
 * Serializable pair of an email and a code. Neither field has a default, so both keys are
 * required.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class CodeVerifyRequest(
    val email: String,
    val code: String
)
