package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * A missing variable, identified by its key and display label.
 */
@Serializable
data class EdmMissingVariableDto(
    val key: String,
    val label: String,
)
