/*
 * Payment record decoded from JSON keys yookassa_payment_id and status, both required.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionPaymentDto(
    @SerialName("yookassa_payment_id")
    val yookassaPaymentId: String,
    val status: String
)
