package com.seltezo.control.data.repo

import kotlinx.coroutines.flow.FlowCollector

/** Публикует токены только если они не пустые и не состоят из одних пробелов. */
internal class NonBlankTokenCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Blank values are dropped. Emitted tokens keep their surrounding whitespace because
        // nothing is trimmed.
        if (value.isNotBlank()) downstream.emit(value)
    }
}
