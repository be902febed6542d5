/*
 * Models one operation record decoded from JSON by kotlinx.serialization, with @SerialName mapping
 * snake_case keys to properties.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, product_name, quantity and type must be present; an absent price or total decodes as 0.
 */
@Serializable
data class OperationResponse(
    val id: Long,
    @SerialName("product_name") val productName: String,
    val quantity: Float,
    val type: String,
    @SerialName("created_at") val createdAt: String? = null,
    val date: String? = null,
    val price: Float = 0f,
    val total: Float = 0f,
    val customer: String? = null,
    @SerialName("remaining_quantity") val remainingQuantity: Float? = null
)
