/*
 * Serializable Edm analyze request body whose prompt is optional and defaults to null.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class EdmAnalyzeRequestDto(val prompt: String? = null)
