package com.seltezo.control.data.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Пропускает в downstream только непустые токены через [NonBlankTokenCollector]. */
internal class NonBlankTokenFlow(
    private val upstream: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect starts a new upstream collection with its own filtering collector.
        upstream.collect(NonBlankTokenCollector(collector))
    }
}
