package com.seltezo.control.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Local barcode catalogue entry (table created by MIGRATION_22_23). source tells where it came
 * from: "import", "server" or "online".
 */
@Entity(
    tableName = "barcode_catalog",
    indices = [Index(value = ["barcode"], unique = true)]
)
data class BarcodeCatalogEntity(
    @PrimaryKey val barcode: String,
    val name: String,
    val brand: String?,
    val category: String?,
    val source: String,
    val updatedAt: Long = System.currentTimeMillis()
)
