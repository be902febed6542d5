/*
 * Immutable data holder for one receipt line, with name and unit as strings and quantity, price
 * and total as floats.
 */
package com.seltezo.control.data.network

data class NormalizedReceiptLine(
    val name: String,
    val quantity: Float,
    val unit: String,
    val price: Float,
    val total: Float
)
