/*
 * Serializable section payload; no field has a default, so decoding needs all four.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class EdmSectionDto(
    val id: String,
    val title: String,
    val locked: Boolean,
    val content: String
)
