/*
 * Decodes a response holding one required EdmDocumentDto; a missing success field decodes as true.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class EdmDocumentResponse(
    val success: Boolean = true,
    val document: EdmDocumentDto
)
