/*
 * Decides whether the filter bar is shown from successive (first visible item index, scroll
 * offset) pairs of a list. Each pair is compared with the previous one, which is kept in IntRefs
 * shared with the caller. Scrolling down hides the filters, and scrolling up or reaching the very
 * top shows them. The refs are overwritten after every emit.
 */
package com.seltezo.control.presentation.products

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class FiltersVisibilityCollector(
    private val previousIndex: Ref.IntRef,
    private val previousOffset: Ref.IntRef,
    private val filtersVisible: MutableState<Boolean>,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val firstVisibleItemIndex = value.first
        val firstVisibleItemScrollOffset = value.second
        when {
            // This case is checked first, so the exact top of the list always shows the filters.
            firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0 -> filtersVisible.value = true
            // Scrolling down means a higher index, or the same index with an offset grown by more
            // than 12 pixels: 30 -> 43 hides the filters, while 30 -> 42 matches no case.
            firstVisibleItemIndex > previousIndex.element ||
                (firstVisibleItemIndex == previousIndex.element && firstVisibleItemScrollOffset > previousOffset.element + 12) -> {
                filtersVisible.value = false
            }
            // Any change of 12 pixels or less in either direction matches no case and leaves
            // visibility as it was.
            firstVisibleItemIndex < previousIndex.element ||
                (firstVisibleItemIndex == previousIndex.element && firstVisibleItemScrollOffset < previousOffset.element - 12) -> {
                filtersVisible.value = true
            }
        }
        // The refs are stored even when no case matched, so small steps are never added up across
        // emits.
        previousIndex.element = firstVisibleItemIndex
        previousOffset.element = firstVisibleItemScrollOffset
    }
}
