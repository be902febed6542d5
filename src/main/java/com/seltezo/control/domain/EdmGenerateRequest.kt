/*
 * Carries the input for generating a document. Only organizationId and prompt are required; every
 * other field is nullable or defaults to null, an empty collection or false.
 */
package com.seltezo.control.domain

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes and decodes this class, and any key missing from decoded input
 * takes the constructor default declared below instead of failing.
 */
@Serializable
data class EdmGenerateRequest(
    val organizationId: Int,
    val counterpartyId: Int? = null,
    val counterpartyName: String? = null,
    val documentType: String? = null,
    val templateVariant: String? = null,
    val prompt: String,
    val subject: String? = null,
    val totalAmount: String? = null,
    val deliveryTerms: String? = null,
    val parentDocumentId: Long? = null,
    val dealParams: Map<String, Boolean> = emptyMap(),
    val variables: Map<String, String> = emptyMap(),
    val documentNumber: String? = null,
    val documentDate: String? = null,
    val paymentDueDate: String? = null,
    val comment: String? = null,
    val bankAccount: String? = null,
    val bankName: String? = null,
    val bankBik: String? = null,
    val bankCorrAccount: String? = null,
    val items: List<EdmInvoiceItem> = emptyList(),
    val structured: Boolean = false,
    val saveAsDraft: Boolean = false,
    /** The draft to overwrite instead of creating a new document. */
    val updateDocumentId: Long? = null,
    val finalize: Boolean = false
)
