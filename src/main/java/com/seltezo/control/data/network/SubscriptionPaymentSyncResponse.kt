/*
 * Serializable sync reply with optional payment and subscription; success is true when absent.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionPaymentSyncResponse(
    val success: Boolean = true,
    val payment: SubscriptionPaymentDto? = null,
    val subscription: SubscriptionStatusDto? = null
)
