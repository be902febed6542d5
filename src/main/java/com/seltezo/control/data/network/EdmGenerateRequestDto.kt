/*
 * Holds one request body as a kotlinx-serializable data class: only organizationId is required,
 * and every other field is nullable or has an empty or false default, so callers set just the
 * fields they need.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * When decoding, organizationId must be present and any other missing field takes its default.
 * Under default Json settings, encoding leaves out fields still equal to their defaults, so an
 * empty prompt, empty dealParams or items, and false flags are not sent.
 */
@Serializable
data class EdmGenerateRequestDto(
    val organizationId: Int,
    val counterpartyId: Int? = null,
    val counterpartyName: String? = null,
    val documentType: String? = null,
    val templateVariant: String? = null,
    val prompt: String = "",
    val subject: String? = null,
    val totalAmount: String? = null,
    val deliveryTerms: String? = null,
    val parentDocumentId: Long? = null,
    val dealParams: Map<String, Boolean> = emptyMap(),
    val variables: Map<String, String>? = null,
    val documentNumber: String? = null,
    val documentDate: String? = null,
    val paymentDueDate: String? = null,
    val comment: String? = null,
    val bankAccount: String? = null,
    val bankName: String? = null,
    val bankBik: String? = null,
    val bankCorrAccount: String? = null,
    val items: List<EdmInvoiceItemDto> = emptyList(),
    val structured: Boolean = false,
    val saveAsDraft: Boolean = false,
    val updateDocumentId: Long? = null,
    val finalize: Boolean = false
)
