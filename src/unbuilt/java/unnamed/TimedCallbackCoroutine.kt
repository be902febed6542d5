/*
 * Handles one press: awaits and consumes a lease, launches progress updates on scope and
 * optionally notifies onPress. It then waits for the release with a timeout. A timeout calls
 * onLongPress with the press position. A release calls onTap with the release position.
 */
package unnamed

public suspend fun CoroutineRunner.timedCallbackCoroutine(
    scope: ht0,
    onPress: ComposableRenderer,
    onLongPress: ValueCallback?,
    onTap: ValueCallback?,
    pressState: ValueSource
) {
    val lease = SyncKt.awaitLeases(this, 3) as Lease
    lease.consume()
    Launcher.launch(scope, null, null, LoadProgressAction(pressState, null, 1), 3)
    // onPress is notified only when it is not SyncKt.defaultConfig.
    if (onPress !== SyncKt.defaultConfig) {
        Launcher.launch(scope, null, null, NotifyAction(onPress, pressState, lease, null, 1), 3)
    }
    // Without a long-press callback the wait for the release practically never times out
    val timeoutMillis = if (onLongPress != null) this.config().timeoutMillis() else 4611686018427387903L
    val resultHolder = ResultHolder()
    try {
        // The result is stored in resultHolder so the tap check after the try can still read it. A
        // null result launches update 3, and a released lease is consumed and launches update 4.
        resultHolder.result = this.withTimeout(timeoutMillis, ResultWaiter(2, null))
        val released = resultHolder.result
        if (released == null) {
            Launcher.launch(scope, null, null, UpdateProgressAction(pressState, null, 3), 3)
        } else {
            (released as Lease).consume()
            Launcher.launch(scope, null, null, UpdateProgressAction(pressState, null, 4), 3)
        }
    } catch (e: TimeoutException) {
        if (onLongPress != null) {
            onLongPress.invoke(Duration2(lease.position))
        }
        SyncKt.awaitSettled(this)
        Launcher.launch(scope, null, null, UpdateProgressAction(pressState, null, 5), 3)
    }
    val second = resultHolder.result
    if (second != null && onTap != null) {
        onTap.invoke(Duration2((second as Lease).position))
    }
}
