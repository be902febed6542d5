/*
 * Allowed derivations for a parent document; absent keys decode as true, 0, empty string or empty
 * list.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class EdmDerivationsResponse(
    val success: Boolean = true,
    val parentDocumentId: Long = 0,
    val parentType: String = "",
    val allowed: List<EdmDerivationDto> = emptyList()
)
