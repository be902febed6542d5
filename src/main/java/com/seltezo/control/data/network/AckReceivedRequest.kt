/*
 * Serializable payload holding a device id and a list of server message id strings.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class AckReceivedRequest(
    val deviceId: String,
    val serverMessageIds: List<String>,
)
