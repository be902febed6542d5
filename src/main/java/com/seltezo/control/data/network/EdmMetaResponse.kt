package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * EDM metadata returned by the server.
 */
@Serializable
data class EdmMetaResponse(
    val success: Boolean = true,
    val documentTypes: Map<String, EdmDocTypeDto> = emptyMap(),
    val templateVariants: Map<String, String> = emptyMap(),
    val statuses: Map<String, String> = emptyMap(),
    val derivationLabels: Map<String, String> = emptyMap(),
)
