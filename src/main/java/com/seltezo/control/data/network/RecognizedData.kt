/*
 * Decodes a recognition response whose parties and item lists may arrive under alternative keys,
 * with every field defaulted. The resolver methods pick the first non-null party or the first
 * non-empty list in a fixed order.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Zero total or tax rate is indistinguishable from an absent key, since both decode to 0f.
 */
@Serializable
data class RecognizedData(
    val success: Boolean = false,
    val message: String? = null,
    val error: String? = null,
    val counterparty: RecognizedCounterparty? = null,
    val sender: RecognizedCounterparty? = null,
    val supplier: RecognizedCounterparty? = null,
    @SerialName("supplier_card") val supplierCard: RecognizedCounterparty? = null,
    @SerialName("supplier_id") val supplierId: Int? = null,
    val buyer: RecognizedCounterparty? = null,
    @SerialName("buyer_card") val buyerCard: RecognizedCounterparty? = null,
    val payer: RecognizedCounterparty? = null,
    @SerialName("payer_card") val payerCard: RecognizedCounterparty? = null,
    val items: List<RecognizedItem> = emptyList(),
    val goods: List<RecognizedItem> = emptyList(),
    val products: List<RecognizedItem> = emptyList(),
    @SerialName("document_number") val documentNumber: String? = null,
    @SerialName("document_date") val documentDate: String? = null,
    @SerialName("total_amount") val totalAmount: Float = 0f,
    @SerialName("tax_rate") val taxRate: Float = 0f
) {
    /**
     * Here counterparty wins, unlike resolvedSupplier: with counterparty and supplierCard both
     * set, this returns counterparty and resolvedSupplier returns supplierCard.
     */
    fun resolvedCounterparty(): RecognizedCounterparty? {
        return counterparty ?: supplierCard ?: supplier ?: sender
    }

    /** The supplier: its card or supplier key first, then the generic counterparty keys. */
    fun resolvedSupplier(): RecognizedCounterparty? = supplierCard ?: supplier ?: counterparty ?: sender

    // The matched card (with its id) wins over the raw recognized values.
    fun resolvedBuyer(): RecognizedCounterparty? = buyerCard ?: buyer

    /**
     * Same card-first order as resolvedBuyer.
     */
    fun resolvedPayer(): RecognizedCounterparty? = payerCard ?: payer

    fun resolvedItems(): List<RecognizedItem> {
        // Lists are never merged: items if non-empty, else goods, else products, which may itself
        // be empty.
        return items.ifEmpty { goods.ifEmpty { products } }
    }
}
