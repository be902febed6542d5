package unnamed

// Moves the holder to the new target (snapping or animating) and then remembers the current state.
private suspend fun syncDensity(
    owner: xg,
    delta: Float,
    reverse: Boolean,
    currentState: t72,
    stateFlow: b03<t72>
) {
    val currentDensity = owner.e.value.K
    // If the value is unchanged, the function returns early and stateFlow is not updated.
    if (j61.a(currentDensity, delta)) return
    if (!reverse) {
        owner.e(j61(delta))
    } else {
        val previousState = stateFlow.value
        zc1.a(owner, delta, previousState, currentState)
    }
    stateFlow.value = currentState
}
