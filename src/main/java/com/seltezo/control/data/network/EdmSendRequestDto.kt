/*
 * Serializable send request; email and message may be null, and channel defaults to "share".
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class EdmSendRequestDto(
    val email: String? = null,
    val message: String? = null,
    val channel: String = "share"
)
