/*
 * Decodes a tax profile, mapping snake_case keys to its properties.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys yield unregistered, zero rate and null system.
 */
@Serializable
data class AnalyticsTaxProfileDto(
    @SerialName("vat_registered")
    val vatRegistered: Boolean = false,
    @SerialName("vat_rate")
    val vatRate: Int = 0,
    @SerialName("tax_system")
    val taxSystem: String? = null,
)
