/*
 * Bundles analytics figures as one immutable value, so the default instance is all zeros, false
 * and nulls.
 */
package com.seltezo.control.presentation.analytics

/**
 * Money and stock amounts are Float, while counts and the VAT rate are Int; taxSystem and vatNote
 * may be null.
 */
data class AnalyticsFinancialSummary(
    val salesTotal: Float = 0f,
    val purchaseTotal: Float = 0f,
    val margin: Float = 0f,
    val marginPercent: Float = 0f,
    val stockCount: Float = 0f,
    val stockValue: Float = 0f,
    val goodsCount: Int = 0,
    val receiptsCount: Int = 0,
    val shipmentsCount: Int = 0,
    val operationsCount: Int = 0,
    val vatRegistered: Boolean = false,
    val vatRate: Int = 0,
    val taxSystem: String? = null,
    val vatOnSales: Float = 0f,
    val vatOnPurchases: Float = 0f,
    val vatPayable: Float = 0f,
    val vatNote: String? = null,
)
