/*
 * Holds one tender listing, with price, deadline and publish date kept as plain strings, not
 * parsed values.
 */
package com.seltezo.control.domain

/**
 * hasAdvance defaults to false while both security flags default to true; omitted optional fields
 * stay null.
 */
data class Tender(
    val id: String,
    val law: String,
    val title: String,
    val price: String,
    val deadline: String,
    val description: String,
    val region: String? = null,
    val isFavorite: Boolean = false,
    val customer: String? = null,
    val mark: String? = null,
    val stage: String? = null,
    val hasAdvance: Boolean = false,
    val hasBidSecurity: Boolean = true,
    val hasContractSecurity: Boolean = true,
    val publishedDate: String? = null,
)
