/*
 * Password reset request body with email, code and newPassword, which is serialized as
 * new_password.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    val email: String,
    @SerialName("new_password") val newPassword: String,
    val code: String,
)
