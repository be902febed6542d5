/*
 * Serializable document section with id, title, content and a locked flag.
 */
package com.seltezo.control.domain

import kotlinx.serialization.Serializable

@Serializable
data class EdmSection(
  val id: String,
  val title: String,
  val locked: Boolean,
  val content: String,
)
