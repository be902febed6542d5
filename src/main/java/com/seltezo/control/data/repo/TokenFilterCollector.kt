/*
 * Forwards a token only when it is non-null and contains a non-whitespace character; any other
 * value is skipped without error.
 */
package com.seltezo.control.data.repo

import kotlinx.coroutines.flow.FlowCollector

class TokenFilterCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null && value.isNotBlank()) {
            downstream.emit(value)
        }
    }
}
