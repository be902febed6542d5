/*
 * Carries a risk analysis: score is required, while the lists and compliance map default to empty
 * when absent.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class EdmRiskAnalysisDto(
    val score: String,
    val risks: List<EdmRiskDto> = emptyList(),
    val suggestions: List<EdmSuggestionDto> = emptyList(),
    val missingVariables: List<EdmMissingVariableDto> = emptyList(),
    val compliance: Map<String, Boolean> = emptyMap(),
)
