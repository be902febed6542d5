/*
 * Holds a warehouse document's id, type, number and date, with its counterparty and items kept as
 * JSON strings.
 */
package com.seltezo.control.domain

data class WarehouseDocumentPayload(
    val id: Long,
    val docType: String,
    val documentNumber: String,
    val documentDate: String,
    val counterpartyJson: String,
    val itemsJson: String
)
