package com.seltezo.control.data.repo

import com.seltezo.control.data.db.OrganizationEntity
import com.seltezo.control.data.network.EdmContentDto
import com.seltezo.control.data.network.EdmDocumentDto
import com.seltezo.control.data.network.EdmRiskAnalysisDto
import com.seltezo.control.data.network.EdmTemplateDto
import com.seltezo.control.data.network.OrgBrandingDto
import com.seltezo.control.domain.EdmDocument
import com.seltezo.control.domain.EdmMissingVariable
import com.seltezo.control.domain.EdmRenderedContent
import com.seltezo.control.domain.EdmRisk
import com.seltezo.control.domain.EdmRiskAnalysis
import com.seltezo.control.domain.EdmSection
import com.seltezo.control.domain.EdmSuggestion
import com.seltezo.control.domain.EdmTemplate
import com.seltezo.control.domain.OrgBranding
import com.seltezo.control.domain.Organization

// ── Вспомогательные маппинги сущностей ──────────────────────────────────────────

// Only locally stored fields are mapped; all other fields keep their defaults.
internal fun OrganizationEntity.toEdmOrg() = Organization(
    id = id,
    userId = userId,
    name = name,
    inn = inn,
    kpp = kpp,
    ogrn = ogrn,
    legalForm = legalForm,
    taxSystem = taxSystem,
    vatRegistered = vatRegistered,
    vatRate = vatRate,
    address = address,
    legalAddress = legalAddress,
    actualAddress = actualAddress,
    bankAccount = bankAccount,
    bankName = bankName,
    bik = bik,
    corrAccount = corrAccount,
    contact = contact,
)

// ── Extensions до Domain ──────────────────────────────────────────────────────────────

private fun EdmTemplateDto.toDomain() = EdmTemplate(
    id = id,
    documentType = documentType,
    variant = variant,
    version = version,
    title = title,
    status = status,
    requiredVariables = requiredVariables,
)

/**
 * The DTO's organizationId becomes orgId. A missing risk analysis stays null, while content is
 * always mapped.
 */
private fun EdmDocumentDto.toDomain() = EdmDocument(
    id = id,
    orgId = organizationId,
    counterpartyId = counterpartyId,
    counterpartyName = counterpartyName,
    documentType = documentType,
    templateId = templateId,
    templateVariant = templateVariant,
    documentNumber = documentNumber,
    title = title,
    status = status,
    version = version,
    content = content.toDomain(),
    riskAnalysis = riskAnalysis?.toDomain(),
    parentDocumentId = parentDocumentId,
    childDocumentIds = childDocumentIds,
    createdAt = createdAt,
    updatedAt = updatedAt,
)

/**
 * Sections keep the DTO order. The locked flag is copied unchanged, so the server decides which
 * sections are locked.
 */
private fun EdmContentDto.toDomain() = EdmRenderedContent(
    title = title,
    fullText = fullText,
    sections = sections.map {
        EdmSection(
            id = it.id,
            title = it.title,
            locked = it.locked,
            content = it.content,
        )
    },
    variables = variables,
    templateId = templateId,
    templateVersion = templateVersion,
)

/**
 * Score and compliance pass through as is. Risks, suggestions and missing variables are mapped one
 * to one, keeping their order, and empty lists stay empty.
 */
private fun EdmRiskAnalysisDto.toDomain() = EdmRiskAnalysis(
    score = score,
    risks = risks.map {
        EdmRisk(
            level = it.level,
            message = it.message,
        )
    },
    suggestions = suggestions.map {
        EdmSuggestion(
            section = it.section,
            text = it.text,
        )
    },
    missingVariables = missingVariables.map {
        EdmMissingVariable(
            key = it.key,
            label = it.label,
        )
    },
    compliance = compliance,
)

/**
 * A missing organizationId becomes 0, so a branding with id 0 cannot be told apart from one that
 * had no id. The millimetre sizes and offsets are copied without scaling.
 */
private fun OrgBrandingDto.toDomain() = OrgBranding(
    organizationId = organizationId ?: 0,
    stampWidthMm = stampWidthMm,
    signatureWidthMm = signatureWidthMm,
    stampOffsetXmm = stampOffsetXmm,
    stampOffsetYmm = stampOffsetYmm,
    signatureOffsetXmm = signatureOffsetXmm,
    signatureOffsetYmm = signatureOffsetYmm,
    hasStamp = hasStamp,
    hasSignature = hasSignature,
    hasEmblem = hasEmblem,
)
