/*
 * Suspends a producer until its channel closes and then runs a callback. Also holds helpers that
 * attach a composed element to a Modifier2 and resolve composed elements inside composer groups.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun awaitClose2(producerScope: ProducerScope2, callback: ActionCallback) {
    // The job in the current context must be the producer scope itself. Otherwise Check.fail runs,
    // and if it returns, the callback is skipped.
    if (coroutineContext[AlignmentSpec.jobKey] !== producerScope) {
        Check.fail("awaitClose() can only be invoked from the producer context")
        return
    }
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            producerScope.invokeOnClose(ChannelCloseHandler(12, continuation))
        }
    } finally {
        // The callback runs whether the wait ends through close or through cancellation.
        callback.run()
    }
}

fun withHandler(modifier2: Modifier2, function3: ComposableRenderer): Modifier2 {
    return modifier2.then(ComposedModifierFactory(function3))
}

fun resolveComposed(composerScope: ComposerScope, modifier2: Modifier2): Modifier2 {
    // When every element passes the predicate, the modifier is returned as is, and no group is
    // opened.
    if (modifier2.all(ModifierElementKey.predicate)) {
        return modifier2
    }
    composerScope.startReplaceableGroup(1219399079)
    val foldOperation = ComposedFoldOperation(5, composerScope)
    val folded: Modifier2 = modifier2.foldIn(ModifierCompanion.instance, foldOperation)
    composerScope.end(false)
    return folded
}

fun composeWithGroup(composerScope: ComposerScope, modifier2: Modifier2): Modifier2 {
    composerScope.startReplaceGroup(439770924)
    val resolveComposed = resolveComposed(composerScope, modifier2)
    composerScope.end(false)
    return resolveComposed
}
