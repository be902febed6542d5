/*
 * Serializable registration body whose properties map to snake_case JSON keys; identityPub
 * defaults to null.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatIdentityRegisterRequest(
    @SerialName("public_id") val publicId: String,
    @SerialName("identity_pub") val identityPub: String? = null,
)
