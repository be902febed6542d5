/*
 * Wraps one required ChatGroupDto in a serializable reply, where success defaults to true when the
 * key is absent.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatGroupResponse(
    val success: Boolean = true,
    val group: ChatGroupDto
)
