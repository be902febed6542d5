/*
 * One shipment line for JSON; vatRate is sent as vat_rate and unit defaults to шт.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShipmentItemRequest(
    val name: String,
    val quantity: Float,
    val price: Float,
    val total: Float,
    @SerialName("vat_rate") val vatRate: Float,
    val unit: String = "шт"
)
