/*
 * Built by emitProducts for a non-blank token; each collection subscribes upstream and converts
 * every entity list to domain products before the caller sees it.
 */
package com.seltezo.control.data.repo

import com.seltezo.control.data.db.ProductEntity
import com.seltezo.control.domain.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductRepositoryImplObserveProductsMapFlow(
    private val flow: Flow<List<ProductEntity>>
) : Flow<List<Product>> {

    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        flow.collect(ProductRepositoryImplObserveProductsMapCollector(collector))
    }
}
