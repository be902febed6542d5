/*
 * Holds one message record sent from a sender device to a receiver device, with its ciphertext and
 * its timestamps kept as plain strings.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Properties that default to null may be missing from the input and then decode as null; a missing
 * property without a default makes decoding fail.
 */
@Serializable
data class QueueItemDto(
    val serverMessageId: String,
    val conversationId: String,
    val senderUserId: Int,
    val senderDeviceId: String,
    val receiverUserId: Int,
    val receiverDeviceId: String,
    val clientMessageId: String? = null,
    val headerJson: String? = null,
    val ciphertext: String,
    val createdAt: String,
    val expiresAt: String? = null,
)
