/*
 * Reacts to (lastIndex, totalItems, userScrolled) triples by calling onLoadOlder near the list
 * end; both flags are fixed at construction.
 */
package com.seltezo.control.presentation.chat

import kotlinx.coroutines.flow.FlowCollector

class LoadOlderCollector(
    private val hasMoreMessages: Boolean,
    private val isLoadingOlderMessages: Boolean,
    private val onLoadOlder: () -> Unit
) : FlowCollector<Triple<Int, Int, Boolean>> {
    override suspend fun emit(value: Triple<Int, Int, Boolean>) {
        val (lastIndex, totalItems, userScrolled) = value
        if (!userScrolled) return
        if (lastIndex < 0 || totalItems <= 0) return
        // With 10 items, lastIndex 8 or 9 triggers a load.
        if (lastIndex >= totalItems - 2 && hasMoreMessages && !isLoadingOlderMessages) {
            onLoadOlder()
        }
    }
}
