/*
 * Holds organisation, product, category and file path for uploading a product document;
 * serializable with kotlinx.
 */
package com.seltezo.control.data.sync

import kotlinx.serialization.Serializable

@Serializable
data class UploadProductDocumentPayload(
    val orgId: String,
    val productId: String,
    val productName: String,
    val category: String,
    val filePath: String,
)
