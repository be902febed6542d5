package com.seltezo.control.data.repo

import com.seltezo.control.domain.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// A blank token yields an empty list instead of querying the database.
internal suspend fun FlowCollector<List<Product>>.emitProducts(
    repo: ProductRepositoryImpl,
    token: String
) {
    val flow: Flow<List<Product>> = if (token.isBlank()) {
        flowOf(emptyList())
    } else {
        // Entity lists from the DAO are converted to domain products before reaching this
        // collector.
        ProductRepositoryImplObserveProductsMapFlow(repo.dao.observeAll(token))
    }
    // Forwards every value and returns only once the chosen flow completes.
    emitAll(flow)
}
