/*
 * Serializable product payload that maps Kotlin names to snake_case JSON keys, so stock is sent as
 * quantity and sellPrice as price; fields left unset take their declared defaults.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductRequest(
    val id: Int? = null,
    @SerialName("organization_id") val organizationId: Int,
    val name: String,
    @SerialName("quantity") val stock: Float,
    @SerialName("price") val sellPrice: Long,
    val unit: String = "шт",
    @SerialName("buy_price") val buyPrice: Long? = 0L,
    @SerialName("vat_percent") val vatPercent: Int? = null,
    val supplier: String? = null
)
