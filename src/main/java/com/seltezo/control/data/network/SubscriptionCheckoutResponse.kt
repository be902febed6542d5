/*
 * Serializable checkout reply where only paymentId is required; success defaults to true when
 * absent.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionCheckoutResponse(
    val success: Boolean = true,
    val paymentId: String,
    val status: String? = null,
    val confirmationUrl: String? = null,
    val plan: SubscriptionPlanDto? = null
)
