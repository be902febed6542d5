/*
 * Describes one chat media item; fileType defaults to "file" and decoding fails if any other field
 * is absent.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatMediaDto(
    val id: Long,
    val filePath: String,
    val fileType: String = "file",
    val timestamp: String,
    val senderId: Int
)
