package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an object with any key missing still decodes.
 */
@Serializable
data class RecognizedItem(
    val id: Int? = null,
    val name: String = "",
    @SerialName("product_name") val productName: String? = null,
    val title: String? = null,
    val quantity: Float = 0f,
    val unit: String? = "шт",
    val price: Float = 0f,
    val total: Float? = null,
    @SerialName("vat_rate") val vatRate: Float? = null,
) {
    /**
     * The line as a receipt row: null when it has no name. A missing quantity counts as 1, a
     * missing price is taken from total / quantity, a missing total from quantity × price.
     */
    fun normalizedReceiptFields(): NormalizedReceiptLine? {
        val resolved = resolvedName()
        if (resolved.isBlank()) return null
        val qty = quantity.takeIf { it > 0f } ?: 1f
        val unitPrice = price.takeIf { it > 0f } ?: ((total ?: 0f) / qty)
        return NormalizedReceiptLine(
            name = resolved,
            quantity = qty,
            unit = unit?.takeIf { it.isNotBlank() } ?: "шт",
            price = unitPrice,
            total = total?.takeIf { it > 0f } ?: (qty * unitPrice)
        )
    }

    /** Первое непустое из name, productName и title, без пробелов по краям. */
    fun resolvedName(): String {
        val trimmedName = name.trim()
        if (trimmedName.isNotBlank()) return trimmedName
        val trimmedProductName = (productName ?: "").trim()
        if (trimmedProductName.isNotBlank()) return trimmedProductName
        // Title is returned even when blank, so all three blank or null gives an empty string.
        return (title ?: "").trim()
    }
}
