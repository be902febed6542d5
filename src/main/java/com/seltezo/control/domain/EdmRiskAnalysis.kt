/*
 * Serializable analysis result: a score string plus risks, suggestions, missing variables and a
 * compliance map, each defaulting to empty.
 */
package com.seltezo.control.domain

import kotlinx.serialization.Serializable

@Serializable
data class EdmRiskAnalysis(
  val score: String,
  val risks: List<EdmRisk> = emptyList(),
  val suggestions: List<EdmSuggestion> = emptyList(),
  val missingVariables: List<EdmMissingVariable> = emptyList(),
  val compliance: Map<String, Boolean> = emptyMap(),
)
