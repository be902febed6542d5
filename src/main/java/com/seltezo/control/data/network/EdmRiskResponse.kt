/*
 * Serializable risk reply; a missing success decodes as true, but riskAnalysis must be present.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class EdmRiskResponse(
    val success: Boolean = true,
    val riskAnalysis: EdmRiskAnalysisDto
)
