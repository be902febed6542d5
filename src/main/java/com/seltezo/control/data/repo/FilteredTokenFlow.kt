/*
 * Each collect call subscribes to upstream through TokenFilterCollector, so null and blank tokens
 * never reach the collector.
 */
package com.seltezo.control.data.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Пропускает только непустые токены.
 */
class FilteredTokenFlow(
    private val upstream: Flow<String?>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TokenFilterCollector(collector))
    }
}
