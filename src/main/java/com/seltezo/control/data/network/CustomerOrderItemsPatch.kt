package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Serializable patch carrying a customer order's line items.
 */
@Serializable
data class CustomerOrderItemsPatch(
    val items: List<CustomerOrderItemDto>
)
