/*
 * Serializable result of a catalog import, holding counts and an optional error; defaults let
 * absent keys still decode.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeCatalogImportResponse(
    val success: Boolean = false,
    val imported: Int = 0,
    val updated: Int = 0,
    val skipped: Int = 0,
    val total: Int = 0,
    val error: String? = null
)
