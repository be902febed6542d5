/*
 * Decodes a document list; absent fields decode as success true and an empty list.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class EdmDocumentsResponse(
    val success: Boolean = true,
    val documents: List<EdmDocumentDto> = emptyList()
)
