/*
 * Serializable result; when a field is missing from the input, success defaults to true and acked
 * to zero.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class AckReceivedResponse(
    val success: Boolean = true,
    val acked: Int = 0,
)
