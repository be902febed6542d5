/*
 * Immutable summary of shipment count with base, VAT and gross totals.
 */
package com.seltezo.control.domain

data class OrganizationStats(
    val shipmentsCount: Int,
    val shipmentsBaseTotal: Float,
    val shipmentsVatTotal: Float,
    val shipmentsTotalWithVat: Float
)
