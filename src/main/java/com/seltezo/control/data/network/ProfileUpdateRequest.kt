/*
 * Profile update request body: name and phone are required, while email and code default to null.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ProfileUpdateRequest(
    val name: String,
    val phone: String,
    val email: String? = null,
    val code: String? = null,
)
