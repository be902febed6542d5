/*
 * Holds one invoice line, and each instance gets a fresh random id unless one is given.
 */
package com.seltezo.control.presentation.edm

import java.util.UUID

data class InvoiceLineItem(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val quantity: Float,
    val unit: String = "шт",
    val price: Float,
)
