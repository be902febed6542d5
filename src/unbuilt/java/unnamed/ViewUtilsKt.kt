package unnamed

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import com.seltezo.control.R
import kotlinx.coroutines.coroutineScope

/**
 * Runs [block] with the value of [source] in a child scope; a [CompletionSignal] ends it quietly.
 */
suspend fun <T> runSuppressingCancellation(
    source: () -> T,
    block: suspend (T) -> Unit
) {
    try {
        // The source value is read inside the scope, and the scope waits for every child of block.
        // Only CompletionSignal is swallowed; other exceptions still propagate.
        coroutineScope { block(source()) }
    } catch (e: CompletionSignal) {
        // Signals a normal end, not a failure
    }
}

suspend fun <T> DragController.runOnDefault(target: T, velocity: Float) {
    drag(target, DragPriority.Default) { settle(velocity) }
}

/** Given an original index and possibly updated items, return a best effort index into `newItems` that points to the same item, falling back to the original */
internal fun resolveIndex(originalIndex: Int, newItems: IndexedSource, key: Any?): Int {
    // A null key or an empty list keeps the original index.
    if (key == null || newItems.size() == 0) return originalIndex
    return when {
        // Checks the old position first to avoid a full search. A key still at 3 gives 3, a key
        // moved to 5 gives 5, and a key that is gone gives 3.
        originalIndex < newItems.size() && key == newItems.get(originalIndex) -> originalIndex
        else -> newItems.indexOf(key).takeUnless { it == -1 } ?: originalIndex
    }
}

/** Returns the nearest [SavedStateRegistryOwner] by looking at parent Views.
 * If none is found, returns null. */
internal fun findSavedStateOwner(
    view: View,
): SavedStateRegistryOwner? {
    var currentView: View? = view
    while (currentView != null) {
        val savedStateOwner = currentView.getTag(R.id.view_tree_saved_state_registry_owner)
        val nearestOwner = savedStateOwner as? SavedStateRegistryOwner
        if (nearestOwner != null) {
            return nearestOwner
        }
        // The walk ends when the parent is not a View, as above the root view.
        val parent = ViewTreeParents.parentOf(currentView)
        currentView = parent as? View
    }
    return null
}
