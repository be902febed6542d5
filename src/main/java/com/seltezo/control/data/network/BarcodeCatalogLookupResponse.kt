/*
 * Holds a barcode catalog lookup result: a success flag, plus an entry or error text that defaults
 * to null when missing.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeCatalogLookupResponse(
    val success: Boolean,
    val entry: BarcodeCatalogEntryDto? = null,
    val error: String? = null
)
