/*
 * One barcode catalog record; source defaults to "import" unless a caller sets another.
 */
package com.seltezo.control.domain

data class BarcodeCatalogEntry(
    val barcode: String,
    val name: String,
    val brand: String? = null,
    val category: String? = null,
    val source: String = "import",
)
