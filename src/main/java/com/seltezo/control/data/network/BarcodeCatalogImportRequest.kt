/*
 * Wraps a list of catalog entries as one serializable import payload.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeCatalogImportRequest(
    val entries: List<BarcodeCatalogEntryDto>,
)
