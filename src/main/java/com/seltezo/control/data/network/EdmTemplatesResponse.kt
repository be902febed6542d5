/*
 * Decodes the template list reply.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Absent fields decode as success with no templates.
 */
@Serializable
data class EdmTemplatesResponse(
    val success: Boolean = true,
    val templates: List<EdmTemplateDto> = emptyList()
)
