package com.seltezo.control.domain

/**
 * Locked has no default, so every section must state it explicitly.
 */
data class EdmSection(
  val id: String,
  val title: String,
  val locked: Boolean,
  val content: String,
)
