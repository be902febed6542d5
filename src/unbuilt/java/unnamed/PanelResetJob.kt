/*
 * Returns a scroll action that jumps a list to an index at offset zero, plus a helper that springs
 * animatedValue back to 0.
 */
package unnamed

internal fun scrollToIndexJob(
    state: ScrollListState,
    index: Int
): suspend ListScrollScope.() -> Unit = {
    val position = state.scrollPosition
    // Only invalidate when the stored position actually changes
    if (position.indexState.intValue != index || position.offsetState.intValue != 0) {
        // Skips the extra remeasure request when the list is already at this index with offset 0.
        state.remeasureTrigger.invalidate()
    }
    position.update(index, 0)
    position.lastKnownKey = null
    state.remeasurement?.remeasure()
}

internal suspend fun resetAnimatedValue(state: ScrollListState) {
    animateTo(state.animatedValue, 0f, springSpec(1, 0.5f))
}
