package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * A saved tender search. The property names are the JSON keys, snake_case like the tender search
 * query; null fields are left out.
 */
@Serializable
data class SearchTemplateRequest(
    val id: Int? = null,
    val name: String,
    val query: String? = null,
    val laws: List<String>? = null,
    val stages: List<String>? = null,
    val regions: List<String>? = null,
    val min_price: Double? = null,
    val max_price: Double? = null,
    val advance_type: String? = null,
    val restrictions: List<String>? = null,
    val no_bid_security: Boolean = false,
    val no_contract_security: Boolean = false,
    val date_from: String? = null,
    val date_to: String? = null,
)
