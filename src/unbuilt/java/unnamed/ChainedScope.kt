package unnamed

import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

/**
 * Passes fling events to the nearest attached ancestor of [previous], falling back to [next],
 * and provides the coroutine scope used for them.
 */
class ChainedScope() {
    /**
     * Scope returned by [scopeProvider].
     */
    var scope: CoroutineScope? = null

    /**
     * Node that receives post-fling events when [previous] has no attached ancestor.
     */
    var next: ChainNode? = null

    /**
     * Node whose nearest ancestor receives the events while it is attached.
     */
    var previous: ChainNode? = null

    /**
     * Supplies the scope returned by [requireScope].
     */
    var scopeProvider: () -> CoroutineScope? = { scope }

    /**
     * Post-fling pass: delegates to the ancestor of [previous]. If there is none, passes to [next].
     * Returns [Velocity.Zero] when nobody receives the event.
     */
    suspend fun delegateChain(consumed: Velocity, available: Velocity): Velocity {
        // The ancestor counts only while previous is alive; a null or detached previous is treated
        // as having no ancestor, so next gets the event.
        val previousNestedChanged = previous?.takeIf { it.isAlive }?.let { NodeTree.nearestAncestor(it) }
        return if (previousNestedChanged == null) {
            next?.let {
                it.onPostFling(consumed, available)
            } ?: Velocity.Zero
        } else {
            previous
                ?.takeIf { it.isAlive }
                ?.let { NodeTree.nearestAncestor(it) }
                ?.let { it.onPostFling(consumed, available) } ?: Velocity.Zero
        }
    }

    /**
     * Pre-fling pass: delegates only to the ancestor of [previous], or returns [Velocity.Zero].
     */
    suspend fun delegateChainSingle(available: Velocity): Velocity {
        val previousNestedChanged = previous?.takeIf { it.isAlive }?.let { NodeTree.nearestAncestor(it) }
        // Unlike the post-fling pass, this never falls back to next; with no living ancestor the
        // result is zero.
        return previousNestedChanged?.let { it.onPreFling(available) } ?: Velocity.Zero
    }

    /**
     * Scope from [scopeProvider]; fails if none is available.
     */
    fun requireScope(): CoroutineScope {
        // The default provider returns scope, so this throws until scope is set or the provider is
        // replaced.
        return scopeProvider()
            ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
    }
}
