/*
 * Suspends while it watches a list's first visible index and offset through snapshotFlow, feeding
 * each new pair to FiltersVisibilityCollector. collect does not return on its own, so tracking
 * stops only when the coroutine is cancelled.
 */
package com.seltezo.control.presentation.products

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref

internal suspend fun trackFiltersVisibility(
    listState: LazyListState,
    filtersVisible: MutableState<Boolean>,
) {
    // Both refs start at 0, so the first pair is compared against the top of the list; for
    // example, an initial index of 3 hides the filters.
    val previousIndex = Ref.IntRef()
    val previousOffset = Ref.IntRef()
    snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
        .collect(FiltersVisibilityCollector(previousIndex, previousOffset, filtersVisible))
}
