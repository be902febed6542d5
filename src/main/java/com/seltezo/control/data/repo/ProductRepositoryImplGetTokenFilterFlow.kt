/*
 * Turns a flow of nullable tokens into one that emits only non-null, non-blank tokens, filtered on
 * each collection.
 */
package com.seltezo.control.data.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductRepositoryImplGetTokenFilterFlow(private val flow: Flow<String?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ProductRepositoryImplGetTokenFilterCollector(collector))
    }
}
