/*
 * Holds an upsert result; entry and error default to null when omitted.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeCatalogUpsertResponse(
    val success: Boolean,
    val entry: BarcodeCatalogEntryDto? = null,
    val error: String? = null,
)
