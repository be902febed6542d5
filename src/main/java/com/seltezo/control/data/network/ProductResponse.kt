/*
 * Holds one product decoded from JSON with kotlinx.serialization, mapping snake_case keys such as
 * buy_price onto camelCase properties.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name are required, so an absent quantity decodes to 0f, price to 0 and unit to "шт".
 */
@Serializable
data class ProductResponse(
    val id: Int,
    val name: String,
    @SerialName("quantity")val stock: Float = 0f,
    @SerialName("price")val sellPrice: Long = 0,
    val unit: String? = "шт",
    @SerialName("organization_id")val organizationId: Int? = null,
    @SerialName("buy_price")val buyPrice: Long? = 0,
    @SerialName("vat_percent")val vatPercent: Int? = null,
    val supplier: String? = null,
    val image: String? = null,
    val barcode: String? = null
)
