package com.seltezo.control.domain

import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Service/product line inside a customer order. Names are free-text.
 */
@Serializable
data class CustomerOrderItem(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val quantity: Double = 1.0,
    val unit: String = "шт",
    val price: Double? = null,
    val collected: Boolean = false
)
