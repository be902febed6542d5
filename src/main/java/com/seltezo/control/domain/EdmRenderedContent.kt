/*
 * Serializable rendered document: title and full text, plus sections, variables and template id
 * and version, which default to empty or null.
 */
package com.seltezo.control.domain

import kotlinx.serialization.Serializable

@Serializable
data class EdmRenderedContent(
  val title: String,
  val fullText: String,
  val sections: List<EdmSection> = emptyList(),
  val variables: Map<String, String> = emptyMap(),
  val templateId: String? = null,
  val templateVersion: String? = null,
)
