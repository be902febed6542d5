/*
 * Holds an organization's stamp and signature widths and offsets in millimetres, plus flags
 * telling which images exist.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when the payload omits any key.
 */
@Serializable
data class OrgBrandingDto(
    val organizationId: Int? = null,
    val stampWidthMm: Float = 42f,
    val signatureWidthMm: Float = 36f,
    val stampOffsetXmm: Float = 0f,
    val stampOffsetYmm: Float = 0f,
    val signatureOffsetXmm: Float = 0f,
    val signatureOffsetYmm: Float = 0f,
    val hasStamp: Boolean = false,
    val hasSignature: Boolean = false,
    val hasEmblem: Boolean = false,
    val updatedAt: String? = null,
)
