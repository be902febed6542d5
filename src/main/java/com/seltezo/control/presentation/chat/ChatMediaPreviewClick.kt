/*
 * Click handler that writes its item into previewItem, so Compose readers of that state recompose.
 */
package com.seltezo.control.presentation.chat

import androidx.compose.runtime.MutableState
import com.seltezo.control.domain.ChatMediaItem

internal class ChatMediaPreviewClick(
    private val item: ChatMediaItem,
    private val previewItem: MutableState<ChatMediaItem?>
) : () -> Unit {
    override fun invoke() {
        previewItem.value = item
    }
}
