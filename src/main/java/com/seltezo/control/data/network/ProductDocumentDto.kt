/*
 * Models one product document decoded from JSON, where only id, name and url must be present.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Optional fields default to null when their keys are absent, and the JSON key uploaded_at maps to
 * uploadedAt.
 */
@Serializable
data class ProductDocumentDto(
    val id: Long,
    val name: String,
    val url: String,
    val category: String? = null,
    val type: String? = null,
    val size: Long? = null,
    @SerialName("uploaded_at")
    val uploadedAt: String? = null,
)
