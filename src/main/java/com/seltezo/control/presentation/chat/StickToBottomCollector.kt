package com.seltezo.control.presentation.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector que actualiza el "stick to bottom" según la posición de scroll.
 */
internal class StickToBottomCollector(
    private val stickToBottom: MutableState<Boolean>
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (index, offset) = value
        if (index == 0 && offset == 0) {
            stickToBottom.value = true
        } else if (index > 0 || offset > 24) {
            stickToBottom.value = false
        }
    }
}
