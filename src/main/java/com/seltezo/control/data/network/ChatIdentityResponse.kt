/*
 * Serializable identity reply wrapper; a missing success field decodes as true.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatIdentityResponse(
    val success: Boolean = true,
    val identity: ChatIdentityDto
)
