/*
 * Holds the data to register a chat device; callers must supply only deviceId and platform.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Unset fields default to null, or to an empty deviceName.
 */
@Serializable
data class ChatDeviceRegisterRequest(
    val deviceId: String,
    val platform: String,
    val deviceName: String = "",
    val pushToken: String? = null,
    val identityKeyPub: String? = null,
    val signedPreKeyId: Int? = null,
    val signedPreKeyPub: String? = null,
    val signedPreKeySig: String? = null
)
