/*
 * Holds one document record decoded by kotlinx.serialization, including its nested content, an
 * optional risk analysis and the ids of its parent and child documents.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from the input; any property without a default must be
 * present, or decoding throws.
 */
@Serializable
data class EdmDocumentDto(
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
    val content: EdmContentDto,
    val riskAnalysis: EdmRiskAnalysisDto? = null,
    val parentDocumentId: Long? = null,
    val childDocumentIds: List<Long> = emptyList(),
    val createdAt: String = "",
    val updatedAt: String = "",
)
