/*
 * Serializable payload that carries only the id of a customer order to complete.
 */
package com.seltezo.control.data.sync

import kotlinx.serialization.Serializable

@Serializable
data class CustomerOrderCompleteSyncPayload(
    val orderId: Int
)
