/*
 * Decodes a user list and a success flag, each defaulting when its key is absent.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class OrganizationUsersResponse(
    val users: List<UserResponse> = emptyList(),
    val success: Boolean = true,
)
