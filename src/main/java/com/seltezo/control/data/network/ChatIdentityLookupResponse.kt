/*
 * Serializable lookup reply holding one contact; success decodes as true when absent.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatIdentityLookupResponse(
    val success: Boolean = true,
    val contact: ChatIdentityLookupDto,
)
