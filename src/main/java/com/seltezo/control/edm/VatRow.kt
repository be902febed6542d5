/*
 * Holds one normalized item with its computed VAT amounts, unit price and display rate.
 */
package com.seltezo.control.edm

internal data class VatRow(
    val item: LocalEdmGenerator.NormalizedItem,
    val amountWithoutVat: Double,
    val vatAmount: Double,
    val amountWithVat: Double,
    val priceWithoutVat: Double,
    val vatRateDisplay: String
)
