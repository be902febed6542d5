/*
 * Immutable value holding one contact's profile details with message and media counts.
 */
package com.seltezo.control.domain

/**
 * Defaults: role is "user", encryptionEnabled is true, counts are zero, other optionals null.
 */
data class ChatContactProfile(
    val id: Int,
    val name: String,
    val email: String,
    val phone: String? = null,
    val role: String = "user",
    val organizationId: Int? = null,
    val organizationName: String? = null,
    val isExternal: Boolean = false,
    val isOfficialAccount: Boolean = false,
    val messagesCount: Int = 0,
    val mediaCount: Int = 0,
    val createdAt: String? = null,
    val encryptionEnabled: Boolean = true
)
