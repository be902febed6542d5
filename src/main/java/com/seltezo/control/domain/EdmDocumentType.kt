/*
 * Pairs a document type key with its label and category.
 */
package com.seltezo.control.domain

data class EdmDocumentType(
    val key: String,
    val label: String,
    val category: String
)
