/*
 * Decodes a product document upload result; a missing document or message field defaults to null.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ProductDocumentUploadResponse(
    val success: Boolean,
    val document: ProductDocumentDto? = null,
    val message: String? = null,
)
