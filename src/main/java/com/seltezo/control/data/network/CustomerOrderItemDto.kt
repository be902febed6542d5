/*
 * Serializable order line where only id and name are required; absent fields become quantity 1.0,
 * unit "шт", a null price, and not collected.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class CustomerOrderItemDto(
    val id: String,
    val name: String,
    val quantity: Double = 1.0,
    val unit: String = "шт",
    val price: Double? = null,
    val collected: Boolean = false,
)
