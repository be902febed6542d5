/*
 * Serializable invoice line holding name, quantity, price and a unit defaulting to "шт".
 */
package com.seltezo.control.domain

import kotlinx.serialization.Serializable

@Serializable
data class EdmInvoiceItem(
  val name: String,
  val quantity: Float,
  val unit: String = "шт",
  val price: Float,
)
