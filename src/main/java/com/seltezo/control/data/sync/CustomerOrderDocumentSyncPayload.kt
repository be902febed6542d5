/*
 * Serializable payload that links a customer order id to a file path and its MIME type.
 */
package com.seltezo.control.data.sync

import kotlinx.serialization.Serializable

@Serializable
data class CustomerOrderDocumentSyncPayload(
    val orderId: Int,
    val filePath: String,
    val mimeType: String
)
