/*
 * Serializable catalog list result; absent keys decode as false, an empty entry list and zero.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeCatalogListResponse(
    val success: Boolean = false,
    val entries: List<BarcodeCatalogEntryDto> = emptyList(),
    val count: Int = 0
)
