/*
 * Groups the stock, purchases, sales and margin breakdowns of an analytics response into one
 * serializable object.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a JSON body missing any section still decodes, using a
 * default-constructed section.
 */
@Serializable
data class AnalyticsBreakdownsDto(
    val stock: AnalyticsSectionBreakdownDto = AnalyticsSectionBreakdownDto(),
    val purchases: AnalyticsSectionBreakdownDto = AnalyticsSectionBreakdownDto(),
    val sales: AnalyticsSectionBreakdownDto = AnalyticsSectionBreakdownDto(),
    val margin: AnalyticsSectionBreakdownDto = AnalyticsSectionBreakdownDto(),
)
