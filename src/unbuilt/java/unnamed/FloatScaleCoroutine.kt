/*
 * Suspend helpers driven by a Float scale. changeScale applies positive scales to the source and,
 * at zero, runs a StateUpdateCoroutine that moves the source to contextEntry. applyLayout forwards
 * to a LayoutStateHolder, and pumpScale awaits frames until its scope stops.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Suspend-блоки, работающие с параметром Float.
 */
internal class FloatScaleCoroutine {
    suspend fun changeScale(source: ChangeSource, scale: Float, contextEntry: StateEntry) {
        // A negative scale matches neither branch and does nothing.
        if (scale > 0) {
            source.applyScale(scale, source.currentEntry.value)
        }
        // При нулевом значении состояние переводится к contextEntry, если оно ещё не совпадает с ним
        if (scale == 0f) {
            val target = source.scopeRef
            // Skipped when scopeRef is null or both target and current entries already equal
            // contextEntry.
            if (target != null && !(source.targetEntry.value == contextEntry && source.currentEntry.value == contextEntry)) {
                ScopeRunner.run(source.updateScope, StateUpdateCoroutine(source, contextEntry, target))
            }
        }
    }

    suspend fun applyLayout(holder: StreamHolder, scale: Float, callback: ChangeCallback) {
        // The cast throws if the holder's state is not a LayoutStateHolder.
        val c = holder.state as LayoutStateHolder
        c.animateTo(scale, callback)
    }

    suspend fun pumpScale(scope: CoroutineScope, target: CoroutineScopeRef) {
        val fps = AnimationRunner.getScaleFactor(scope.coroutineContext)
        // Loops until scope is cancelled, creating a fresh DelayedEmit for each frame.
        while (scope.isActive) {
            val continuation = DelayedEmit(target, fps, 2)
            DispatchersHolder.forContext(coroutineContext).awaitFrame(continuation)
        }
    }
}
