/*
 * Serializable model of one organization warehouse.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without id or name; created_at may be absent or null.
 */
@Serializable
data class OrgWarehouseDto(
    val id: Int,
    val name: String,
    @SerialName("created_at") val createdAt: String? = null,
)
