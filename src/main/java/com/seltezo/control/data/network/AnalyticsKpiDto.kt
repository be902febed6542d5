/*
 * Holds one set of analytics KPI figures read from JSON through kotlinx.serialization, with each
 * property bound to a snake_case key by its SerialName. Every property has a zero default, so a
 * key missing from the payload decodes as zero instead of failing.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Stock count and every money total or percent are Float, while the goods, document, operation and
 * task counts are Int, so a fractional value under an Int key fails to decode.
 */
@Serializable
data class AnalyticsKpiDto(
    @SerialName("stock_count") val stockCount: Float = 0f,
    @SerialName("stock_value") val stockValue: Float = 0f,
    @SerialName("goods_count") val goodsCount: Int = 0,
    @SerialName("purchase_total") val purchaseTotal: Float = 0f,
    @SerialName("sales_total") val salesTotal: Float = 0f,
    @SerialName("margin_total") val marginTotal: Float = 0f,
    @SerialName("margin_percent") val marginPercent: Float = 0f,
    // НДС по продажам, по покупкам и к уплате
    @SerialName("vat_on_sales") val vatOnSales: Float = 0f,
    @SerialName("vat_on_purchases") val vatOnPurchases: Float = 0f,
    @SerialName("vat_payable") val vatPayable: Float = 0f,
    @SerialName("receipts_count") val receiptsCount: Int = 0,
    @SerialName("shipments_count") val shipmentsCount: Int = 0,
    @SerialName("operations_count") val operationsCount: Int = 0,
    @SerialName("tasks_completed") val tasksCompleted: Int = 0
)
