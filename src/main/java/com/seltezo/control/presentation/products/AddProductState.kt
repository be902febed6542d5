/*
 * Holds the add-product form as raw text fields plus save, upload and error flags; numbers are
 * parsed only when saving.
 */
package com.seltezo.control.presentation.products

data class AddProductState(
    val name: String = "",
    val stock: String = "0",
    val buyPrice: String = "0",
    val sellPrice: String = "0",
    val vat: String = "20",
    val supplier: String = "",
    val imageUri: String? = null,
    val saved: Boolean = false,
    val error: String? = null,
    val isUploading: Boolean = false
)
