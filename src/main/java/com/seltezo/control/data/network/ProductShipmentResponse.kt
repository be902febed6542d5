/*
 * Serializable shipment reply: a success flag and an optional message that defaults to null.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ProductShipmentResponse(
    val success: Boolean,
    val message: String? = null
)
