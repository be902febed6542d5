/*
 * Decodes a document-upload reply with kotlinx.serialization: a missing success reads as false, a
 * missing document_file as null, and a missing order makes decoding fail.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomerOrderDocumentUploadResponse(
    val success: Boolean = false,
    @SerialName("document_file") val documentFile: String? = null,
    val order: CustomerOrderResponse,
)
