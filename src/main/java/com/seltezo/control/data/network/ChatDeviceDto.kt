package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/** Chat device with its push token and identity / signed pre-key public keys. */
@Serializable
data class ChatDeviceDto(
    val deviceId: String,
    val userId: Int,
    val platform: String,
    val deviceName: String = "",
    val pushToken: String? = null,
    val identityKeyPub: String? = null,
    val signedPreKeyId: Int? = null,
    val signedPreKeyPub: String? = null,
    val signedPreKeySig: String? = null,
    val createdAt: String? = null,
    val lastSeenAt: String? = null,
)
