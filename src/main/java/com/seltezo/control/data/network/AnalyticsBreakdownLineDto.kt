/*
 * Holds one row of an analytics breakdown decoded from JSON, mapping the server's snake_case keys
 * onto Kotlin properties.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys absent from the JSON take these defaults instead of failing decoding: every numeric field
 * becomes 0f, the text and id fields stay null, unit gets a fixed label and formula is empty.
 */
@Serializable
data class AnalyticsBreakdownLineDto(
    val name: String? = null,
    @SerialName("product_name") val productName: String? = null,
    @SerialName("product_id") val productId: Int? = null,
    val quantity: Float = 0f,
    @SerialName("buy_price") val buyPrice: Float = 0f,
    @SerialName("sell_price") val sellPrice: Float = 0f,
    @SerialName("unit_price") val unitPrice: Float = 0f,
    val total: Float = 0f,
    @SerialName("cost_value") val costValue: Float = 0f,
    @SerialName("retail_value") val retailValue: Float = 0f,
    val revenue: Float = 0f,
    val cost: Float = 0f,
    val margin: Float = 0f,
    val unit: String = "шт",
    val date: String? = null,
    val counterparty: String? = null,
    val source: String? = null,
    val formula: String = "",
)
