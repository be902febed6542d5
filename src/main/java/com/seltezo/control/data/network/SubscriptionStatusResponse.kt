/*
 * Wraps one subscription status; success defaults to true, but subscription has no default and
 * must be present when decoding.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionStatusResponse(
    val success: Boolean = true,
    val subscription: SubscriptionStatusDto
)
