/*
 * Decodes a chat user profile from JSON, mapping snake_case keys such as organization_id onto
 * Kotlin properties through SerialName.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name have no default, so they must be present; any other key that is left out takes
 * its default, so a missing encryption_enabled reads as true and missing counts read as 0.
 */
@Serializable
data class ChatProfileDto(
    val id: Int, val name: String, val email: String = "", val phone: String? = null, val role: String = "user",
    @SerialName("organization_id") val organizationId: Int? = null,
    @SerialName("organization_name") val organizationName: String? = null,
    @SerialName("is_external") val isExternal: Boolean = false,
    @SerialName("is_official_account") val isOfficialAccount: Boolean = false,
    @SerialName("messages_count") val messagesCount: Int = 0,
    @SerialName("media_count") val mediaCount: Int = 0,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("encryption_enabled") val encryptionEnabled: Boolean = true,
)
