/*
 * Serializable content payload in which title and full text are required, while sections,
 * variables and both template fields fall back to empty or null when omitted.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class EdmContentDto(
    val title: String,
    val fullText: String,
    val sections: List<EdmSectionDto> = emptyList(),
    val variables: Map<String, String> = emptyMap(),
    val templateId: String? = null,
    val templateVersion: String? = null,
)
