/*
 * Immutable warehouse document record; updatedAt defaults to System.currentTimeMillis() at
 * construction, while copy keeps the existing value unless a new one is passed.
 */
package com.seltezo.control.domain

data class WarehouseDocument(
    val id: Long = 0,
    val orgId: String,
    val docType: String,
    val status: String,
    val documentNumber: String,
    val documentDate: String,
    val counterpartyName: String,
    val itemsCount: Int,
    val totalAmount: Float,
    val operationRef: String? = null,
    val updatedAt: Long = System.currentTimeMillis()
)
