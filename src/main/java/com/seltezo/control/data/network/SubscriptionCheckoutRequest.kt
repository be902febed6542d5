/*
 * JSON body sent by createCheckout; each field takes its default when omitted.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionCheckoutRequest(
    val planId: String = "pro_monthly",
    val returnUrl: String = "goccontrol://subscription/return"
)
