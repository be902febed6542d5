/*
 * Serializable barcode catalog entry; omitted brand or category decode as null.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeCatalogEntryDto(
    val barcode: String,
    val name: String,
    val brand: String? = null,
    val category: String? = null,
)
