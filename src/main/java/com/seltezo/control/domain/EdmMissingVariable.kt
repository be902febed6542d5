/*
 * Serializable pair of a variable key and the label shown for it.
 */
package com.seltezo.control.domain

import kotlinx.serialization.Serializable

@Serializable
data class EdmMissingVariable(
  val key: String,
  val label: String,
)
