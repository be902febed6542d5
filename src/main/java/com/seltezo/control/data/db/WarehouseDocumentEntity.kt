package com.seltezo.control.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Warehouse document row. counterpartyJson and itemsJson are stored as text, and nothing in this
 * class parses them. id 0 lets the database assign the id on insert.
 */
@Entity(tableName = "warehouse_documents")
data class WarehouseDocumentEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val orgId: String,
    val docType: String,
    val status: String,
    val documentNumber: String,
    val documentDate: String,
    val counterpartyJson: String,
    val itemsJson: String,
    val totalAmount: Float,
    val operationRef: String? = null,
    val createdAt: Long,
    val updatedAt: Long
)
