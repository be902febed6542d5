/*
 * Models the analytics dashboard payload decoded from JSON: one organization's tax profile, KPIs,
 * financial details, tasks by status, dynamics, top products, recent operations and breakdowns for
 * a period.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional. A missing
 * key yields success true, organizationId 0, period "month", an empty list, or a
 * default-constructed nested object.
 */
@Serializable
data class AnalyticsDashboardResponse(
    val success: Boolean = true,
    @SerialName("organization_id") val organizationId: Int = 0,
    val period: String = "month",
    @SerialName("tax_profile") val taxProfile: AnalyticsTaxProfileDto = AnalyticsTaxProfileDto(),
    val kpi: AnalyticsKpiDto = AnalyticsKpiDto(),
    @SerialName("financial_details") val financialDetails: AnalyticsFinancialDetailsDto = AnalyticsFinancialDetailsDto(),
    @SerialName("tasks_by_status") val tasksByStatus: List<AnalyticsTaskStatusDto> = emptyList(),
    val dynamics: List<AnalyticsDynamicsDto> = emptyList(),
    @SerialName("top_products") val topProducts: List<AnalyticsTopProductDto> = emptyList(),
    @SerialName("recent_operations") val recentOperations: List<OperationResponse> = emptyList(),
    val breakdowns: AnalyticsBreakdownsDto = AnalyticsBreakdownsDto()
)
