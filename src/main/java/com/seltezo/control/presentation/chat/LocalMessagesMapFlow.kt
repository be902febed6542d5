/*
 * Turns a flow of message lists into a flow of signature and message pairs by wrapping every
 * collector in a LocalMessagesMapCollector.
 */
package com.seltezo.control.presentation.chat

import com.seltezo.control.domain.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocalMessagesMapFlow(
    private val upstream: Flow<List<ChatMessage>>
) : Flow<Pair<List<String>, List<ChatMessage>>> {
    override suspend fun collect(collector: FlowCollector<Pair<List<String>, List<ChatMessage>>>) {
        upstream.collect(LocalMessagesMapCollector(collector))
    }
}
