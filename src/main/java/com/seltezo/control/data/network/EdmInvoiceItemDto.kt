/*
 * One invoice line: name, quantity and price are required, and a missing unit becomes "шт".
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class EdmInvoiceItemDto(
    val name: String,
    val quantity: Float,
    val unit: String = "шт",
    val price: Float
)
