/*
 * Renders the chat message at a list index as a ChatBubble, handing it the removal callback.
 */
package com.seltezo.control.presentation.common

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.seltezo.control.domain.ChatMessage

internal class ItemContent(
    private val items: List<ChatMessage>,
    private val onRemoveItem: (ChatMessage) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, else the lookup throws.
        val item = items[index]
        ChatBubble(item, onRemoveItem)
    }
}
