/*
 * Describes a subscription's tier, expiry, pricing, limits and offered plans, as decoded from
 * serialized data.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a field missing from the input decodes as that value: tier
 * "free", inactive, currency "RUB", 30 days, no plans.
 */
@Serializable
data class SubscriptionStatusDto(
    val tier: String = "free",
    val isActive: Boolean = false,
    val expiresAt: String? = null,
    val planId: String? = null,
    val planTitle: String? = null,
    val priceRub: String? = null,
    val currency: String = "RUB",
    val periodDays: Int = 30,
    val features: List<String> = emptyList(),
    val limits: SubscriptionLimitsDto? = null,
    val paymentsConfigured: Boolean = false,
    val status: String? = null,
    val isTrial: Boolean = false,
    val isPending: Boolean = false,
    val plans: List<SubscriptionPlanDto> = emptyList()
)
