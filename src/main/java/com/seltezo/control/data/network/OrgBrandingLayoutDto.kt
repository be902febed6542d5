package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Sizes and offsets of the stamp and signature on documents; camelCase like the other EDM keys.
 */
@Serializable
data class OrgBrandingLayoutDto(
    val stampWidthMm: Float,
    val signatureWidthMm: Float,
    val stampOffsetXmm: Float,
    val stampOffsetYmm: Float,
    val signatureOffsetXmm: Float,
    val signatureOffsetYmm: Float,
)
