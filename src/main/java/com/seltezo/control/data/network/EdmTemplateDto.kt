/*
 * Holds one decoded template record.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Only requiredVariables may be missing; it then decodes as an empty list.
 */
@Serializable
data class EdmTemplateDto(
    val id: String,
    val documentType: String,
    val variant: String,
    val version: String,
    val title: String,
    val status: String,
    val requiredVariables: List<String> = emptyList()
)
