/*
 * Describes one identity lookup result that kotlinx.serialization decodes from JSON, mapping
 * snake_case keys onto Kotlin properties.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and publicId are required. If other fields are absent, the text fields become null,
 * while isExternal and hasConversation default to true.
 */
@Serializable
data class ChatIdentityLookupDto(
    val id: Int,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    @SerialName("public_id") val publicId: String,
    @SerialName("identity_pub") val identityPub: String? = null,
    @SerialName("organization_name") val organizationName: String? = null,
    @SerialName("is_external") val isExternal: Boolean = true,
    @SerialName("has_conversation") val hasConversation: Boolean = true,
)
