package com.seltezo.control.presentation.analytics

import kotlinx.coroutines.flow.FlowCollector

class NonBlankStringCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Whitespace-only strings are dropped too. The check smart-casts value to non-null String.
        if (!value.isNullOrBlank()) {
            collector.emit(value) // Emit the value if it's not blank
        }
        // Values that are blank/null are simply dropped (not processed further).
    }
}
