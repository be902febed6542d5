/*
 * Bundles one product with the organization id it belongs to into a serializable sync message.
 */
package com.seltezo.control.data.sync

import com.seltezo.control.domain.Product
import kotlinx.serialization.Serializable

@Serializable
data class SyncProductPayload(
    val orgId: String,
    val product: Product
)
