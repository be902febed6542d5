/*
 * Holds one outgoing stock document for an organization: counterparty, number, date, total and a
 * list of ReceiptItem lines.
 */
package com.seltezo.control.domain

import kotlinx.serialization.Serializable

/**
 * allowNegative defaults to false, so each shipment must set it explicitly.
 */
@Serializable
data class StockShipment(
    val organizationId: Int,
    val counterparty: Counterparty,
    val documentNumber: String,
    val documentDate: String,
    val totalAmount: Float,
    val items: List<ReceiptItem>,
    val allowNegative: Boolean = false,
)
