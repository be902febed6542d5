package com.seltezo.control.domain

/**
 * Level is a plain String, so its allowed values are not enforced here.
 */
data class EdmRisk(
  val level: String,
  val message: String,
)
