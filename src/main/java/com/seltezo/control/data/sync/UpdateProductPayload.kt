/*
 * Bundles a Product with an orgId string into one payload that kotlinx.serialization can encode
 * and decode.
 */
package com.seltezo.control.data.sync

import com.seltezo.control.domain.Product
import kotlinx.serialization.Serializable

@Serializable
data class UpdateProductPayload(
    val orgId: String,
    val product: Product
)
