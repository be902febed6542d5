/*
 * Wraps decoded plans; absent fields decode as success, an empty plan list and payments not
 * configured.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionPlansResponse(
    val success: Boolean = true,
    val plans: List<SubscriptionPlanDto> = emptyList(),
    val paymentsConfigured: Boolean = false,
)
