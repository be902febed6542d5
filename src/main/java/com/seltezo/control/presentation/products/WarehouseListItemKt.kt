/*
 * Turns a flat product list into warehouse list entries. Products are grouped by a non-blank
 * receipt batch id. A group of two or more becomes one ReceiptBatch, and all other products become
 * Single entries. The result is sorted case-insensitively by sortKey.
 */
@file:JvmName("WarehouseListItemKt")

package com.seltezo.control.presentation.products

import com.seltezo.control.domain.Product

fun buildWarehouseListItems(products: List<Product>): List<WarehouseListItem> {
    val batchGroups = products
        .filter { !it.receiptBatchId.isNullOrBlank() }
        .groupBy { it.receiptBatchId!! }
    // Holds the id of every product that had a batch id, so the last pass does not add it a second
    // time.
    val coveredIds = mutableSetOf<String>()
    val items = mutableListOf<WarehouseListItem>()

    // Batches with at least two products are shown as one entry; smaller ones as single products
    batchGroups.forEach { (batchId, grouped) ->
        grouped.forEach { coveredIds += it.id }
        if (grouped.size >= 2) {
            val owner = grouped.mapNotNull { it.receiptDocumentOwnerId?.takeIf(String::isNotBlank) }.firstOrNull()
                ?: grouped.first().id
            // Without a non-blank label, the fallback text includes the group size, for example 3
            // for three products.
            val label = grouped.mapNotNull { it.receiptBatchLabel?.takeIf(String::isNotBlank) }.firstOrNull()
                ?: "Приёмка (${grouped.size} поз.)"
            items += WarehouseListItem.ReceiptBatch(
                batchId = batchId,
                label = label,
                products = grouped.sortedBy { it.name },
                sourceDocumentPath = grouped.mapNotNull { it.receiptSourcePath?.takeIf(String::isNotBlank) }.firstOrNull(),
                documentOwnerProductId = owner
            )
        } else {
            items += grouped.map { WarehouseListItem.Single(it) }
        }
    }

    // Adds the products whose batch id is null or blank, since the batch filter skipped them.
    items += products.filterNot { it.id in coveredIds }.map { WarehouseListItem.Single(it) }
    return items.sortedBy { it.sortKey.lowercase() }
}
