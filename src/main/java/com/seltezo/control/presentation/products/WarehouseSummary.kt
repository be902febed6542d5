/*
 * Holds warehouse totals and VAT settings; every field defaults to zero or false.
 */
package com.seltezo.control.presentation.products

data class WarehouseSummary(
    val itemCount: Int = 0,
    val subtotal: Double = 0.0,
    val vatAmount: Double = 0.0,
    val total: Double = 0.0,
    val vatRegistered: Boolean = false,
    val vatRate: Int = 0
)
