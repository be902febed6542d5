/*
 * Binds a ProductEntity's fields to the 16 placeholders of an INSERT OR REPLACE into products.
 * Writing a product whose key already exists therefore replaces the stored row.
 */
package com.seltezo.control.data.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * [EntityInsertAdapter] para [ProductEntity] (INSERT OR REPLACE en `products`).
 */
class ProductEntityInsertAdapter : EntityInsertAdapter<ProductEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `products` (`id`,`orgId`,`name`,`stock`,`buyPrice`,`sellPrice`,`vatPercent`,`supplier`,`isLocked`,`image`,`barcode`,`minStock`,`receiptBatchId`,`receiptBatchLabel`,`receiptSourcePath`,`receiptDocumentOwnerId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Placeholder indexes are 1-based and must match the column list in createQuery one to one, so
     * adding or reordering a column means changing both together.
     */
    override fun bind(statement: SQLiteStatement, entity: ProductEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.orgId)
        statement.bindText(3, entity.name)
        statement.bindDouble(4, entity.stock.toDouble())
        statement.bindLong(5, entity.buyPrice.toLong())
        statement.bindLong(6, entity.sellPrice.toLong())
        statement.bindLong(7, entity.vatPercent.toLong())
        val supplier = entity.supplier
        // Each nullable field binds SQL NULL when absent instead of text, so a missing supplier is
        // stored as NULL rather than as a string.
        if (supplier == null) statement.bindNull(8) else statement.bindText(8, supplier)
        // isLocked is stored as an integer, 1 for true and 0 for false.
        statement.bindLong(9, (if (entity.isLocked) 1L else 0L))
        val image = entity.image
        if (image == null) statement.bindNull(10) else statement.bindText(10, image)
        val barcode = entity.barcode
        if (barcode == null) statement.bindNull(11) else statement.bindText(11, barcode)
        statement.bindDouble(12, entity.minStock.toDouble())
        val receiptBatchId = entity.receiptBatchId
        if (receiptBatchId == null) statement.bindNull(13) else statement.bindText(13, receiptBatchId)
        val receiptBatchLabel = entity.receiptBatchLabel
        if (receiptBatchLabel == null) statement.bindNull(14) else statement.bindText(14, receiptBatchLabel)
        val receiptSourcePath = entity.receiptSourcePath
        if (receiptSourcePath == null) statement.bindNull(15) else statement.bindText(15, receiptSourcePath)
        val receiptDocumentOwnerId = entity.receiptDocumentOwnerId
        if (receiptDocumentOwnerId == null) statement.bindNull(16) else statement.bindText(16, receiptDocumentOwnerId)
    }
}
