/*
 * Holds four integer totals decoded by kotlinx.serialization from snake_case keys; every key is
 * required, since no property has a default.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatisticsResponse(
    @SerialName("total_products") val totalProducts: Int,
    @SerialName("total_items") val totalItems: Int,
    @SerialName("total_value") val totalValue: Int,
    @SerialName("operations_count") val operationsCount: Int
)
