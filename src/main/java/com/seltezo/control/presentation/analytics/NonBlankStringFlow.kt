package com.seltezo.control.presentation.analytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonBlankStringFlow(
    private val upstream: Flow<String?>
) : Flow<String> {
    // Override the collect method from the Flow interface
    override suspend fun collect(collector: FlowCollector<String>) {
        // 1. Ensure the upstream is collected using a custom collector.
        // 2. Wrap the *downstream* collector (the one passed to 'collect') with our
        //    custom filter logic (NonBlankStringCollector).
        upstream.collect(
            NonBlankStringCollector(
                collector // Pass the downstream collector to our custom wrapper
            )
        )
    }
}
