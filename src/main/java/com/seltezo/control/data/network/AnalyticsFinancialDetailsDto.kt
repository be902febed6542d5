package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Финансовые показатели аналитики. */
@Serializable
data class AnalyticsFinancialDetailsDto(
    @SerialName("revenue_gross") val revenueGross: Float = 0f,
    @SerialName("purchases_gross") val purchasesGross: Float = 0f,
    @SerialName("margin_amount") val marginAmount: Float = 0f,
    @SerialName("margin_percent") val marginPercent: Float = 0f,
    @SerialName("stock_units") val stockUnits: Float = 0f,
    @SerialName("stock_value") val stockValue: Float = 0f,
    @SerialName("goods_count") val goodsCount: Int = 0,
    @SerialName("receipts_count") val receiptsCount: Int = 0,
    @SerialName("shipments_count") val shipmentsCount: Int = 0,
    @SerialName("operations_count") val operationsCount: Int = 0,
    @SerialName("vat_registered") val vatRegistered: Boolean = false,
    @SerialName("vat_rate") val vatRate: Int = 0,
    @SerialName("tax_system") val taxSystem: String? = null,
    @SerialName("vat_on_sales") val vatOnSales: Float = 0f,
    @SerialName("vat_on_purchases") val vatOnPurchases: Float = 0f,
    @SerialName("vat_payable") val vatPayable: Float = 0f,
    @SerialName("vat_note") val vatNote: String? = null,
)
