/*
 * Holds the documents to show and the filter key that selected them.
 */
package com.seltezo.control.presentation.documents

import com.seltezo.control.domain.WarehouseDocument

data class DocumentsState(
    val documents: List<WarehouseDocument> = emptyList(),
    val filter: String = "all", // all | draft | posted
)
