/*
 * Runs pointer gestures through a CoroutineRunner and reports the outcome to callbacks and
 * ValueSource handles. collectAfterDelay waits for a press, a long press and a drag, and resets
 * scope state before the drag. The other two methods wait for the gesture to settle, then launch
 * release or cancel on the handle without awaiting it.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DelayedCollectAction(
    private val onCancel: DispatchAction,
) {

    public suspend fun collectAfterDelay(
        operation: CoroutineRunner,
        scope: ProgressScope,
        onDragEnd: DragEndAction,
        onSubmit: DataAction,
    ) {
        // onCancel runs both when the drag fails and when the coroutine is cancelled; the
        // exception is rethrown so cancellation still propagates.
        try {
            val down = operation.awaitFirstDown(requireUnconsumed = false)
            // With no long press, the method returns without calling any callback;
            // requireUnconsumed = false lets an already consumed down start the sequence.
            val longPress = operation.awaitLongPressOrCancellation(down.id) ?: return

            scope.altWidget.update(scope.index)
            scope.text.setValue(Duration2(0L))
            scope.dialog.set(0)

            if (operation.drag(longPress.id, ChangeHandler(17, onSubmit))) {
                // Consume the pointers that were released when the drag finished.
                val changes = operation.pointerNode.currentEvent.changes
                for (index in 0 until changes.size) {
                    val change = changes[index]
                    if (change.changedToUp()) {
                        change.consume()
                    }
                }
                onDragEnd.run()
            } else {
                onCancel.run()
            }
        } catch (e: CancellationException) {
            onCancel.run()
            throw e
        }
    }

    public suspend fun collectWithProgress(
        callback: CoroutineRunner,
        adapter: CoroutineScope,
        info: suspend ValueSource.(Duration2) -> Unit,
        handle: ValueSource,
        set: (Duration2) -> Unit,
    ) {
        adapter.launch { handle.reset() }

        val down = callback.awaitFirstDown()
        down.consume()

        // This is an identity check, so info runs, with the down position, only when it is not the
        // defaultConfig instance itself.
        if (info !== defaultConfig) {
            adapter.launch { info(handle, Duration2(down.position)) }
        }

        // A null result launches cancel. Otherwise set runs on this coroutine and may run before
        // the launched release does.
        val result = callback.awaitSettled(Dispatchers3.Main)
        if (result == null) {
            adapter.launch { handle.cancel() }
        } else {
            result.consume()
            adapter.launch { handle.release() }
            set(Duration2(result.position))
        }
    }

    public suspend fun collectAndCancel(
        callback: CoroutineRunner,
        handler: CoroutineScope,
        bundledHandle: ValueSource,
        firstUp: PointerChange,
        bundledCallback: ((Duration2) -> Unit)?,
    ) {
        val result = callback.awaitSettled(Dispatchers3.Main)
        if (result != null) {
            result.consume()
            handler.launch { bundledHandle.release() }
            throw NullPointerException()
        }
        handler.launch { bundledHandle.cancel() }

        bundledCallback?.invoke(Duration2(firstUp.position))
    }
}
