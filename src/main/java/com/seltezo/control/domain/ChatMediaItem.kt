/*
 * Describes one chat media file; every field is required, none has a default.
 */
package com.seltezo.control.domain

data class ChatMediaItem(
    val id: Long,
    val filePath: String,
    val fileType: String,
    val timestamp: String,
    val isFromMe: Boolean
)
