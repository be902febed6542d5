package com.seltezo.control.domain

/**
 * Organization stamp/signature settings.
 *
 * @param stampWidthMm stamp image width in millimetres
 * @param stampOffsetXmm horizontal stamp offset in millimetres
 * @param stampOffsetYmm vertical stamp offset in millimetres
 * @param signatureWidthMm signature image width in millimetres
 */
data class OrgBranding(
    val organizationId: Int = 0,
    val stampWidthMm: Float = 42f,
    val signatureWidthMm: Float = 36f,
    val stampOffsetXmm: Float = 0f,
    val stampOffsetYmm: Float = 0f,
    val signatureOffsetXmm: Float = 0f,
    val signatureOffsetYmm: Float = 0f,
    val hasStamp: Boolean = false,
    val hasSignature: Boolean = false,
    val hasEmblem: Boolean = false
)
