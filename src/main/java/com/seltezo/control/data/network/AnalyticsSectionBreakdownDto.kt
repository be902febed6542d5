/*
 * Models one section of an analytics breakdown for kotlinx.serialization: an optional title and
 * note, its lines, and a set of unit, cost, retail, revenue and margin totals.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsSectionBreakdownDto(
    val title: String? = null,
    val lines: List<AnalyticsBreakdownLineDto> = emptyList(),
    val total: Float = 0f,
    @SerialName("total_units") val totalUnits: Float = 0f,
    @SerialName("total_cost_value") val totalCostValue: Float = 0f,
    @SerialName("total_retail_value") val totalRetailValue: Float = 0f,
    @SerialName("revenue_total") val revenueTotal: Float = 0f,
    @SerialName("cost_total") val costTotal: Float = 0f,
    @SerialName("margin_total") val marginTotal: Float = 0f,
    @SerialName("margin_percent") val marginPercent: Float = 0f,
    val count: Int = 0,
    val note: String? = null,
)
