/*
 * Serializable payload pairing an order id with its items, held together in one string.
 */
package com.seltezo.control.data.sync

import kotlinx.serialization.Serializable

@Serializable
data class CustomerOrderItemsSyncPayload(
    val orderId: Int,
    val itemsJson: String
)
