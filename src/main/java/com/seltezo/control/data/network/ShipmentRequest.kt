/*
 * Holds a shipment's product, quantity and price in kotlinx-serializable form; when decoding,
 * missing customer, comment or allow_negative keys take their defaults of null, null and false.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShipmentRequest(
    @SerialName("product_id") val productId: Int,
    @SerialName("product_name") val productName: String,
    val quantity: Double,
    val price: Double,
    val customer: String? = null,
    @SerialName("allow_negative") val allowNegative: Boolean = false,
    val comment: String? = null
)
