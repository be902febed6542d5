package unnamed

import kotlinx.coroutines.coroutineScope

/** Press handler that [runMultiStep] hands to [MultiStepCoroutine]. */
val defaultConfig = RetryConfig(3, 2, null)

/** Consumes every change of each event until none of them is pressed. */
suspend fun awaitJobs(scope: CoroutineRunner): Unit {
    do {
        val changes = scope.awaitEvent(Dispatchers3.Main).changes
        // Changes are consumed before the pressed check, so the event that ends the loop is
        // consumed too.
        changes.forEach { it.consume() }
    } while (changes.any { it.pressed })
}

/** Waits for an event whose changes all went down and returns its first change. */
suspend fun awaitResult(
    scope: CoroutineRunner,
    requireAllCompleted: Boolean = true,
    pass: Dispatchers3 = Dispatchers3.Main
): Any? {
    while (true) {
        val changes = scope.awaitEvent(pass).changes
        val allDown = changes.all { job ->
            if (requireAllCompleted) {
                // In strict mode a change counts only if it is unconsumed and newly pressed:
                // pressed now, not pressed before.
                !(job.isConsumed()
                    || job.previousPressed
                    || !job.pressed)
            } else {
                isDownIgnoringConsumed(job)
            }
        }
        if (allDown) {
            return changes[0]
        }
    }
}

suspend fun runMultiStep(
    scope: GestureScope,
    pressCallback: PressCallback? = null,
    tapCallback: TapCallback? = null
): Unit {
    coroutineScope(MultiStepCoroutine(scope, defaultConfig, pressCallback, tapCallback, null, 18))
}

/**
 * Waits until all changes went up and returns the first one, or null once a change is consumed
 * or leaves the bounds.
 */
suspend fun awaitSettled(scope: CoroutineRunner, pass: Dispatchers3): Any? {
    while (true) {
        val changes = scope.awaitEvent(pass).changes

        // Going up is checked first, so a change that went up and is also consumed is still
        // returned, not null.
        if (changes.all { hasGoneUp(it) }) {
            return changes[0]
        }

        if (changes.any { it.isConsumed() || isOutOfBounds(it, scope.inputNode.boundsSize, scope.touchPadding()) }) {
            return null
        }

        // A change consumed in the final pass also ends the wait
        val finalChanges = scope.awaitEvent(Dispatchers3.Final).changes
        if (finalChanges.any { it.isConsumed() }) return null
    }
}
