/*
 * Holds the immutable state of an analytics screen: the organization list and selection, chosen
 * period, loading and error flags, and the figures shown, such as stock, totals, VAT, margin,
 * counts, chart series, top products and breakdowns.
 */
package com.seltezo.control.presentation.analytics

import com.seltezo.control.data.network.AnalyticsBreakdownsDto
import com.seltezo.control.data.network.AnalyticsTopProductDto
import com.seltezo.control.data.network.OperationResponse
import com.seltezo.control.domain.Organization

/**
 * Every field has a default (empty lists, zeros, false, null ids, MONTH period), so
 * AnalyticsState() is a complete starting value. Being a data class, changes are made with copy(),
 * which returns a new instance with only the named fields replaced.
 */
data class AnalyticsState(
    val organizations: List<Organization> = emptyList(),
    val selectedOrgId: Int? = null,
    val period: AnalyticsPeriod = AnalyticsPeriod.MONTH,
    val isLoading: Boolean = false,
    val error: String? = null,
    val stockCount: Float = 0f,
    val stockValue: Float = 0f,
    val goodsCount: Int = 0,
    val purchaseTotal: Float = 0f,
    val salesTotal: Float = 0f,
    val tasksCompleted: Int = 0,
    val dynamics: List<Pair<String, Pair<Float, Float>>> = emptyList(),
    val topProducts: List<Pair<String, Float>> = emptyList(),
    val topProductsDetailed: List<AnalyticsTopProductDto> = emptyList(),
    val tasksByStatus: List<Pair<String, Int>> = emptyList(),
    val recentOperations: List<OperationResponse> = emptyList(),

    val vatRegistered: Boolean = false,
    val vatRate: Int = 0,
    val taxSystem: String? = null,
    val vatOnSales: Float = 0f,
    val vatOnPurchases: Float = 0f,
    val vatPayable: Float = 0f,

    val marginTotal: Float = 0f,
    val marginPercent: Float = 0f,
    val receiptsCount: Int = 0,
    val shipmentsCount: Int = 0,
    val operationsCount: Int = 0,
    val financialSummary: AnalyticsFinancialSummary = AnalyticsFinancialSummary(),
    val breakdowns: AnalyticsBreakdownsDto = AnalyticsBreakdownsDto()
)
