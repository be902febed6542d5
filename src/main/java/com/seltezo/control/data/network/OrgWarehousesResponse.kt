/*
 * Decodes a warehouse list and an optional single warehouse; the defaults let
 * kotlinx.serialization accept bodies that omit any key.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class OrgWarehousesResponse(
    val success: Boolean = true,
    val warehouses: List<OrgWarehouseDto> = emptyList(),
    val warehouse: OrgWarehouseDto? = null,
)
