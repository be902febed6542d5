/*
 * Serializable holder for a document type's label, category and prefix.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Input missing prefix still decodes, since prefix has a default.
 */
@Serializable data class EdmDocTypeDto(
    val label: String,
    val category: String,
    val prefix: String = ""
)
