/*
 * Maps every entity list from upstream to domain products and emits the result downstream.
 */
package com.seltezo.control.data.repo

import com.seltezo.control.data.db.ProductEntity
import com.seltezo.control.domain.Product
import kotlinx.coroutines.flow.FlowCollector

class ProductRepositoryImplObserveProductsMapCollector(
    private val downstream: FlowCollector<List<Product>>
) : FlowCollector<List<ProductEntity>> {

    override suspend fun emit(value: List<ProductEntity>) {
        // Order and size are kept, so an empty input emits an empty list.
        val list = value.map { it.toDomain() }
        downstream.emit(list)
    }
}
