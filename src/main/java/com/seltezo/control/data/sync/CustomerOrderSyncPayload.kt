/*
 * Serializable payload bundling a CustomerOrder with a local id and an optional document path that
 * defaults to null.
 */
package com.seltezo.control.data.sync

import com.seltezo.control.domain.CustomerOrder
import kotlinx.serialization.Serializable

@Serializable
data class CustomerOrderSyncPayload(
    val localId: Int,
    val order: CustomerOrder,
    val documentPath: String? = null
)
