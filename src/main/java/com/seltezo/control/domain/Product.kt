/*
 * Serializable product record covering stock, prices, VAT and optional receipt-batch links, with
 * only id, name and stock required.
 */
package com.seltezo.control.domain

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from decoded input; id, name and stock may not.
 */
@Serializable
data class Product(
    val id: String,
    val name: String,
    val stock: Float,
    val quantity: Int = 0,
    val price: Int = 0,
    val unit: String = "шт",
    val buyPrice: Long = 0,
    val sellPrice: Long = 0,
    val vatPercent: Int = 20,
    val supplier: String? = null,
    val isLocked: Boolean = false,
    val image: String? = null,
    val barcode: String? = null,
    val minStock: Float = 0f,
    val receiptBatchId: String? = null,
    val receiptBatchLabel: String? = null,
    val receiptSourcePath: String? = null,
    val receiptDocumentOwnerId: String? = null
)
