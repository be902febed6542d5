/*
 * Wraps one found chat contact, and success becomes true when decoded data omits it.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class FindContactResponse(
    val success: Boolean = true,
    val contact: ChatContactResponse
)
