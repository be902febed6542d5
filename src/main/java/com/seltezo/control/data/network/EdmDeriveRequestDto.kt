/*
 * Single-field payload; targetDocumentType has no default, so decoding without it fails.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class EdmDeriveRequestDto(
    val targetDocumentType: String
)
