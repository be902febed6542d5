/*
 * Holds one serializable subscription plan; an absent currency, period or feature list decodes as
 * RUB, 30 days or empty.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionPlanDto(
    val id: String,
    val title: String,
    val description: String,
    val priceRub: String,
    val currency: String = "RUB",
    val periodDays: Int = 30,
    val features: List<String> = emptyList(),
)
