/*
 * Pairs a product id with a quantity for JSON encoding.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id is written under the key product_id, and productName defaults to null.
 */
@Serializable
data class ProductShipmentRequest(
    @SerialName("product_id") val id: Int,
    val quantity: Float,
    @SerialName("product_name") val productName: String? = null
)
