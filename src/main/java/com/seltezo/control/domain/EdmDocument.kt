/*
 * Describes one document as a kotlinx.serialization record, holding its rendered content, an
 * optional risk analysis and links to a parent and to child documents by id.
 */
package com.seltezo.control.domain

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from decoded input and take those defaults; the rest, such
 * as content and status, must be present.
 */
@Serializable
data class EdmDocument(
    val id: Long,
    val organizationId: Int,
    val counterpartyId: Int? = null,
    val counterpartyName: String = "",
    val documentType: String,
    val templateId: String,
    val templateVariant: String,
    val documentNumber: String,
    val title: String,
    val status: String,
    val version: Int = 1,
    val content: EdmRenderedContent,
    val riskAnalysis: EdmRiskAnalysis? = null,
    val parentDocumentId: Long? = null,
    val childDocumentIds: List<Long> = emptyList(),
    val createdAt: String = "",
    val updatedAt: String = "",
)
