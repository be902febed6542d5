package com.seltezo.control.domain

import kotlinx.serialization.Serializable

/**
 * Only productId, imageUri and barcode may be missing when decoding; they then default to null.
 */
@Serializable
data class ReceiptItem(
    val productId: String? = null,
    val name: String,
    val quantity: Float,
    val unit: String,
    val price: Float,
    val total: Float,
    val vatRate: Float,
    val imageUri: String? = null,
    val barcode: String? = null
)
