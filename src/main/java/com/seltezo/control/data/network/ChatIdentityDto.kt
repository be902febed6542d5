/*
 * Decodes a snake_case identity record; public_id is required, while a missing identity_pub
 * becomes null.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatIdentityDto(
    @SerialName("public_id") val publicId: String,
    @SerialName("identity_pub") val identityPub: String? = null,
)
