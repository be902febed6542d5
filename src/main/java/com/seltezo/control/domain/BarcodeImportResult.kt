/*
 * Counts from a barcode import: entries imported, entries skipped and lines seen.
 */
package com.seltezo.control.domain

data class BarcodeImportResult(
    val imported: Int,
    val skipped: Int,
    val totalLines: Int,
)
