/*
 * Holds a serializable, partial update to an EDM document, and every field that carries a change
 * is optional.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Every field except rerunRiskAnalysis defaults to null, and rerunRiskAnalysis defaults to true
 * unless the caller passes false.
 */
@Serializable
data class EdmUpdateDocumentDto(
    val counterparty: EdmCounterpartyPatchDto? = null,
    val totalAmount: String? = null,
    val deliveryTerms: String? = null,
    val deliveryPlace: String? = null,
    val subject: String? = null,
    val sectionOverrides: Map<String, String>? = null,
    val status: String? = null,
    val rerunRiskAnalysis: Boolean = true,
)
