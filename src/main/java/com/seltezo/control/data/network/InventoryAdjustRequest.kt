/*
 * Request body that sets one product's actual quantity within an organization, sent under
 * snake_case JSON keys via SerialName.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InventoryAdjustRequest(
    @SerialName("organization_id") val organizationId: Int,
    @SerialName("product_id") val productId: Int,
    @SerialName("actual_quantity") val actualQuantity: Float
)
