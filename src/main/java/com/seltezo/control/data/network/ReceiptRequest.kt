/*
 * Defines the JSON body for submitting a receipt. @SerialName maps its snake_case keys, and it
 * nests one counterparty and a list of items.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The date is carried as a String and the total as a Float, and neither is checked here.
 */
@Serializable
data class ReceiptRequest(
    @SerialName("organization_id") val organizationId: Int,
    val counterparty: CounterpartyRequest,
    @SerialName("document_number") val documentNumber: String,
    @SerialName("document_date") val documentDate: String,
    @SerialName("total_amount") val totalAmount: Float,
    val items: List<ReceiptItemRequest>
)
