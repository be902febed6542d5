/*
 * Holds optional document changes, where every nullable field defaults to null when the caller
 * does not give it.
 */
package com.seltezo.control.domain

/**
 * Only rerunRiskAnalysis has a non-null default, true, so it stays on unless a caller passes
 * false.
 */
data class EdmDocumentPatch(
    val counterparty: EdmCounterpartyPatch? = null,
    val totalAmount: String? = null,
    val deliveryTerms: String? = null,
    val deliveryPlace: String? = null,
    val subject: String? = null,
    val sectionOverrides: Map<String, String>? = null,
    val status: String? = null,
    val rerunRiskAnalysis: Boolean = true
)
