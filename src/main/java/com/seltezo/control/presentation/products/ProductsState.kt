/*
 * Holds the immutable state of the products screen: the search query, the raw products and their
 * grouped list entries, the organization selection, totals, pending deletions and an error
 * message.
 */
package com.seltezo.control.presentation.products

import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.Product

/**
 * Every field has a default, so ProductsState() is an empty starting state.
 */
data class ProductsState(
    val query: String = "",
    val items: List<Product> = emptyList(),
    val listItems: List<WarehouseListItem> = emptyList(),
    val organizations: List<Organization> = emptyList(),
    val selectedOrganizationId: String = "",
    val activeOrganization: Organization? = null,
    val summary: WarehouseSummary = WarehouseSummary(),
    val productToDelete: Product? = null,
    val batchToDelete: List<Product>? = null,
    val documentCacheVersion: Int = 0,
    val error: String? = null
)
