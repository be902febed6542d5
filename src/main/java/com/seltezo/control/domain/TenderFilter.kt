/*
 * Holds tender search criteria as an immutable data class; every field has a default, so
 * TenderFilter() yields an empty query and lists, null bounds and dates, and false flags.
 */
package com.seltezo.control.domain

data class TenderFilter(
    val query: String = "",
    val laws: List<String> = emptyList(),
    val stages: List<String> = emptyList(),
    val regions: List<String> = emptyList(),
    val minPrice: Double? = null,
    val maxPrice: Double? = null,
    val advanceType: String = "any",
    val restrictions: List<String> = emptyList(),
    val noBidSecurity: Boolean = false,
    val noContractSecurity: Boolean = false,
    val dateRangeType: String? = null,
    val dateFrom: String? = null,
    val dateTo: String? = null,
    val onlyFavorites: Boolean = false
)
