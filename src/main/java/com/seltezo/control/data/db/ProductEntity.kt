package com.seltezo.control.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Immutable product row; a change means building a new instance through copy or the constructor.
 * The receipt* columns (v17/v18) link a product to the goods receipt it came from.
 */
@Entity(tableName = "products")
data class ProductEntity(
    @PrimaryKey val id: String,
    val orgId: String,
    val name: String,
    val stock: Float,
    val buyPrice: Long,
    val sellPrice: Long,
    val vatPercent: Int,
    val supplier: String?,
    val isLocked: Boolean,
    val image: String?,
    val barcode: String?,
    val minStock: Float,
    val receiptBatchId: String? = null,
    val receiptBatchLabel: String? = null,
    val receiptSourcePath: String? = null,
    val receiptDocumentOwnerId: String? = null
)
