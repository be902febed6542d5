/*
 * Usage counts for a month; missing fields decode to null, zero or false defaults.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionAiUsageDto(
    val month: String? = null,
    val used: Int = 0,
    val limit: Int? = null,
    val remaining: Int? = null,
    val unlimited: Boolean = false,
)
