/*
 * Holds a next-document-number response; defaults let decoding succeed when JSON omits any field.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class EdmNextNumberResponse(
    val success: Boolean = true,
    val organizationId: Int = 0,
    val documentType: String = "invoice",
    val documentNumber: String = "",
)
