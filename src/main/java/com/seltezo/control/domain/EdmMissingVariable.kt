package com.seltezo.control.domain

/**
 * Plain key and label pair; empty or duplicate keys are not rejected here.
 */
data class EdmMissingVariable(
  val key: String,
  val label: String,
)
