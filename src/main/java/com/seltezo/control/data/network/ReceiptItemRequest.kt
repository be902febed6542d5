/*
 * Serializable receipt line item. vatRate is serialized as vat_rate, and unit defaults to шт when
 * not given.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReceiptItemRequest(
    val name: String,
    val quantity: Float,
    val price: Float,
    val total: Float,
    @SerialName("vat_rate") val vatRate: Float,
    val unit: String = "шт"
)
