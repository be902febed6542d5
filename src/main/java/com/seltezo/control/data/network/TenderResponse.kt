/*
 * Holds one tender record decoded from JSON with kotlinx.serialization, mapping snake_case keys
 * such as law_type, organization and date onto differently named Kotlin properties.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, law_type and name are required; a missing key takes its default, so absent security
 * flags read true and absent advance or favorite flags read false.
 */
@Serializable
data class TenderResponse(
    val id: String,
    @SerialName("law_type") val law: String,
    @SerialName("name") val title: String,
    val price: Double? = 0.0,
    val currency: String? = "₽",
    @SerialName("date") val deadline: String? = null,
    val description: String? = "",
    val region: String? = null,
    @SerialName("is_favorite") val isFavorite: Boolean = false,

    val mark: String? = null,
    @SerialName("organization") val customer: String? = null,
    val stage: String? = null,
    @SerialName("has_advance") val hasAdvance: Boolean = false,
    @SerialName("has_bid_security") val hasBidSecurity: Boolean = true,
    @SerialName("has_contract_security") val hasContractSecurity: Boolean = true,
    @SerialName("published_date") val publishedDate: String? = null
)
