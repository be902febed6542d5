/*
 * One recorded operation on a product; reason is optional and defaults to null.
 */
package com.seltezo.control.domain

data class Operation(
    val id: Long,
    val type: String,
    val product_name: String,
    val quantity: Int,
    val price: Int,
    val date: String,
    val reason: String? = null
)
