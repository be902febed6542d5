package com.seltezo.control.data.repo

import kotlinx.coroutines.flow.FlowCollector

// Passes on only tokens that are neither null nor blank.
class ProductRepositoryImplGetTokenFilterCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) {
            // Tokens that fail the check are dropped; nothing is emitted in their place.
            if (value.isNotBlank()) downstream.emit(value)
        }
    }
}
