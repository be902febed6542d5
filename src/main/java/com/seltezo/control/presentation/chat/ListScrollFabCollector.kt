/*
 * Receives (first visible index, offset) pairs and shows or hides the FAB by comparing each pair
 * with the previous one, kept in the two int states.
 */
package com.seltezo.control.presentation.chat

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector que actualiza la visibilidad del FAB según la dirección de scroll.
 */
internal class ListScrollFabCollector(
    private val previousIndex: MutableIntState,
    private val previousOffset: MutableIntState,
    private val fabVisible: MutableState<Boolean>
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (index, offset) = value
        // The very top of the list always shows the FAB.
        val isAtStart = index == 0 && offset == 0
        // Moving forward, meaning a larger index or the same index with a larger offset, hides the
        // FAB.
        val isScrollingUp = !isAtStart && (
            index > previousIndex.intValue ||
            (index == previousIndex.intValue && offset > previousOffset.intValue)
        )
        val isScrollingDown = !isAtStart && (
            index < previousIndex.intValue ||
            (index == previousIndex.intValue && offset < previousOffset.intValue)
        )
        // Example: previous (3, 40) and new (3, 10) means scrolling down, so the FAB shows. An
        // identical pair keeps the current visibility.
        fabVisible.value = when {
            isAtStart -> true
            isScrollingUp -> false
            isScrollingDown -> true
            else -> fabVisible.value
        }
        // Saved only after the comparison, so the next emission is measured against this one.
        previousIndex.intValue = index
        previousOffset.intValue = offset
    }
}
