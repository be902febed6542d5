/*
 * Pairs each emitted message list with one signature string per message and passes both
 * downstream.
 */
package com.seltezo.control.presentation.chat

import com.seltezo.control.domain.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

class LocalMessagesMapCollector(
    private val downstream: FlowCollector<Pair<List<String>, List<ChatMessage>>>
) : FlowCollector<List<ChatMessage>> {
    override suspend fun emit(value: List<ChatMessage>) {
        // Each signature joins id, status, text, file path, edit time and reply target with "|". A
        // missing file path or edit time becomes empty text, and a missing reply target becomes
        // -1.
        val signature = value.map { msg ->
            listOf(
                msg.id,
                msg.status,
                msg.text,
                msg.filePath ?: "",
                msg.editedAt.orEmpty(),
                msg.replyToId ?: -1L
            ).joinToString("|")
        }
        downstream.emit(signature to value)
    }
}
