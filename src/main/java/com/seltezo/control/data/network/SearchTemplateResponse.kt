package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A saved tender search as the server returns it; the same keys as [SearchTemplateRequest].
 */
@Serializable
data class SearchTemplateResponse(
    val id: Int,
    val name: String,
    val query: String? = null,
    val laws: List<String>? = null,
    val stages: List<String>? = null,
    val regions: List<String>? = null,
    @SerialName("min_price") val minPrice: Double? = null,
    @SerialName("max_price") val maxPrice: Double? = null,
    @SerialName("advance_type") val advanceType: String? = null,
    val restrictions: List<String>? = null,
    @SerialName("no_bid_security") val noBidSecurity: Boolean = false,
    @SerialName("no_contract_security") val noContractSecurity: Boolean = false,
    @SerialName("date_from") val dateFrom: String? = null,
    @SerialName("date_to") val dateTo: String? = null,
)
