/*
 * Describes one encrypted message package addressed to a single receiver device, in a form kotlinx
 * serialization can encode and decode.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * The nullable fields default to null, so decoding accepts input that leaves them out.
 */
@Serializable
data class E2eePackageDto(
    val serverMessageId: String,
    val clientMessageId: String? = null,
    val conversationId: String,
    val senderDeviceId: String,
    val receiverUserId: Int,
    val receiverDeviceId: String,
    val headerJson: String? = null,
    val ciphertext: String,
    val expiresAt: String? = null
)
