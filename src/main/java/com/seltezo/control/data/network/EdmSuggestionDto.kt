/*
 * Serializable suggestion holding a section string and its text, both required when decoding.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class EdmSuggestionDto(
    val section: String,
    val text: String
)
