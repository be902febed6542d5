/*
 * Serializable body that sends a barcode and name, with brand and category optional and null by
 * default.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeCatalogUpsertRequest(
    val barcode: String,
    val name: String,
    val brand: String? = null,
    val category: String? = null
)
