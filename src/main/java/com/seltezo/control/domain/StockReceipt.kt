package com.seltezo.control.domain

import kotlinx.serialization.Serializable

/**
 * The first six fields have no default, so decoding fails unless each is present.
 */
@Serializable
data class StockReceipt(
    val organizationId: Int,
    val counterparty: Counterparty,
    val documentNumber: String,
    val documentDate: String,
    val totalAmount: Float,
    val items: List<ReceiptItem>,
    val warehouseId: Int? = null,
    /** Set only for multi-item receipts: the products of one receipt share this batch. */
    val sessionId: String? = null,
    val sessionLabel: String? = null,
    val sourceDocumentPath: String? = null
)
