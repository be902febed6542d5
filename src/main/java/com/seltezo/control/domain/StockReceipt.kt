package com.seltezo.control.domain

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails unless every one is present.
 */
@Serializable
data class StockReceipt(
    val organizationId: Int,
    val counterparty: Counterparty,
    val documentNumber: String,
    val documentDate: String,
    val totalAmount: Float,
    val items: List<ReceiptItem>
)
