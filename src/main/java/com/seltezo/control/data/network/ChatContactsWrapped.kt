/*
 * Pairs a list of decoded chat contacts with the response's success flag.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatContactsWrapped(
    val success: Boolean,
    val contacts: List<ChatContactResponse>
)
