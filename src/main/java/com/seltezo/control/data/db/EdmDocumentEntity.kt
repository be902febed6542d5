package com.seltezo.control.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Документы ЭДО.
 * Хранит документ в виде JSON.
 */
@Entity(tableName = "edm_documents", indices = [Index(value = ["organizationId"])])
data class EdmDocumentEntity(
    @PrimaryKey val id: Long,
    val organizationId: Int,
    val documentJson: String,      // полный документ в JSON
    val pendingSync: Boolean,
    val createdAt: Long
)
