/*
 * Serializable risk entry pairing a level string with its message.
 */
package com.seltezo.control.domain

import kotlinx.serialization.Serializable

@Serializable
data class EdmRisk(
  val level: String,
  val message: String,
)
