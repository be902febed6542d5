/*
 * Implements one suspend-lambda type that many call sites share: invoke builds a fresh instance
 * through create and runs invokeSuspend, which branches on caseIndex to one body (0 to 15 each
 * have a branch; any other value runs the table-observer body). Each body is a resumable state
 * machine: label records where it stopped, a callee returning COROUTINE_SUSPENDED makes the body
 * return that marker, and the next invokeSuspend call re-enters at the stored label with the
 * callee's outcome, checked by ResultChecks.throwOnFailure. Values needed after a suspension are
 * parked in result, first and second before the call, while caseIndex and third stay fixed per
 * instance. The bodies cover downloading and signature-checking an update package, refreshing
 * subscription and document-recognition UI state through compare-and-set loops, copying a stream
 * into a byte channel, starting a shared flow by policy, exclusive and transactional runs,
 * animation and per-frame work.
 */
package unnamed

import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.view.ScrollCaptureSession
import com.seltezo.control.data.network.DocumentApi
import com.seltezo.control.data.network.RecognizedData
import com.seltezo.control.data.network.SubscriptionStatusResponse
import com.seltezo.control.utils.ErrorMessages
import java.io.File
import java.io.InputStream
import java.math.BigDecimal
import java.math.BigInteger
import java.net.URI
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

/**
 * Suspend lambda shared by several call sites; [caseIndex] selects which body runs.
 * [result], [first], [second] and [third] hold the captured values and the values kept across suspensions.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class UpdateCoroutine : CoroutineLambda, Callable2 {
    /**
     * Resume point of the running body: 0 on first entry, then set to a body-specific value just
     * before each call that may suspend; any label a body does not expect makes it raise the
     * "resume before invoke" illegal-state error and return null.
     */
    var label: Int = 0
    /**
     * Fixed at construction and copied unchanged by create, so a re-created instance always runs
     * the same body as the one it came from.
     */
    val caseIndex: Int
    /**
     * For most bodies this receives the invoke argument (often the coroutine scope) through
     * create; bodies also overwrite it with a value they need after resuming, such as the download
     * File or the ExclusiveHandle.
     */
    var result: Any? = null
    /**
     * Holds a captured value on entry and, in some bodies, state kept across a suspension such as
     * the payment token or the pooled buffer.
     */
    var first: Any? = null
    var second: Any? = null
    /**
     * Immutable after construction; every constructor assigns it, and create passes it on as the
     * captured value.
     */
    val third: Any?

    constructor(
        policy: StartPolicy,
        upstream: FlowStream,
        sink: SharedSink,
        initialValue: Any?,
        completion: ContinuationRef?,
    ) : super(2, completion) {
        // Only constructor that sets caseIndex to 9; the layout (policy in first, upstream in
        // second, sink in third, initial value in result) is what the case 9 body reads back.
        caseIndex = 9
        first = policy
        second = upstream
        third = sink
        result = initialValue
    }

    /**
     * Used for the subscription-sync body; only the holder is captured, and create later fills
     * result with the invoke argument.
     */
    constructor(holder: SessionHolder, completion: ContinuationRef?) : super(2, completion) {
        caseIndex = 12
        third = holder
    }

    /**
     * Leaves first null; create uses this form for cases 10 and 13, whose bodies either do not
     * read first on entry or fill it themselves before suspending.
     */
    constructor(secondValue: Any?, thirdValue: Any?, completion: ContinuationRef?, kind: Int) : super(2, completion) {
        caseIndex = kind
        second = secondValue
        third = thirdValue
    }

    /**
     * General form for bodies whose captured values are first, second and third; result is
     * normally filled afterwards by create.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        completion: ContinuationRef?,
        kind: Int,
    ) : super(2, completion) {
        caseIndex = kind
        first = firstValue
        second = secondValue
        third = thirdValue
    }

    /**
     * Form used when result is itself a captured value rather than the invoke argument, as in
     * cases 1, 3, 4 and 7.
     */
    constructor(
        resultValue: Any?,
        firstValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        completion: ContinuationRef?,
        kind: Int,
    ) : super(2, completion) {
        caseIndex = kind
        result = resultValue
        first = firstValue
        second = secondValue
        third = thirdValue
    }

    /**
     * Body of case 11: if the controller's current item differs from the captured item it runs a
     * SeekBlock under the controller's mutation lock, otherwise it animates the controller's
     * progress with a tween; resumptions at label 1 or 2 only check the outcome and finish.
     */
    private fun waitForActiveSubscription(outcome: Any?): Any? {
        val item = second
        val controller = first as SeekController
        val unit = UnitValue.INSTANCE
        when (label) {
            0 -> {}
            1, 2 -> {
                ResultChecks.throwOnFailure(outcome)
                return unit
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        ResultChecks.throwOnFailure(outcome)
        // The invoke argument stored by create is the scope passed on to the ProgressBlock.
        val scope = result as ScopeRef
        val current = controller.currentItem
        val progress = controller.progress
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        // Compared by equality, so an equal but distinct item still takes the animation branch.
        if (current.getValue() != item) {
            label = 1
            val track = controller.activeTrack
            // With no active track the seek branch does nothing and returns Unit, even though
            // label was already set to 1.
            if (track != null &&
                LockOps.withLock(controller.mutationLock, SeekBlock(track, controller, item, null), this) === suspended
            ) {
                return suspended
            }
            return unit
        } else {
            // Converts the nanosecond duration to whole milliseconds and scales it by progress:
            // 2_000_000_000 ns gives 2000 ms, and progress 0.25 gives a 500 ms tween.
            val durationMs = ((third as TimedTrack).durationNanos.getValue() as Number).toLong() / 1000000L
            val start = progress.floatValue()
            val spec = Specs.tween((progress.floatValue() * durationMs).toInt(), 0, null, 6)
            // The 17 passed here is a selector argument of ProgressBlock, opaque from this code.
            val block = ProgressBlock(scope, controller, item, 17)
            label = 2
            if (Animations.animate(start, 0.0f, 0.0f, spec, block, this) !== suspended) {
                return unit
            }
        }
        return suspended
    }

    /**
     * Body of case 12: publishes an initial UI state, reads the first auth token, optionally syncs
     * a pending payment for the selected organisation, fetches the subscription status, applies it
     * to the holder and publishes the final state; stages 1 to 4 are the resume points after each
     * of those four suspending calls.
     */
    private fun syncSubscriptionStatus(outcome: Any?): Any? {
        val holder = third as SessionHolder
        val api = holder.subscriptionApi
        val state = holder.profileState
        val scope = result
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val stage = label
        // Runs only on first entry, so the initial state is published once per run and not again
        // after each resume.
        if (stage == 0) {
            ResultChecks.throwOnFailure(outcome)
            // Retries until compareAndSet succeeds, rebuilding the copy from a freshly read value
            // each time so concurrent writers to profileState are not overwritten.
            do {
                val current = state.getValue()
            } while (!state.compareAndSet(
                    current,
                    SubscriptionUiState.copyWith(
                        current as SubscriptionUiState, null, null, null, false, false, 0, 0, null, false, false,
                        null, false, null, null, true, false, null, null, null, 884735,
                    ),
                )
            )
        } else if (stage !in 1..4) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            val response: SubscriptionStatusResponse
            // After applySubscription resumed, the response parked in second is all that is still
            // needed.
            if (stage == 4) {
                response = second as SubscriptionStatusResponse
                ResultChecks.throwOnFailure(outcome)
            } else {
                val statusResult: Any?
                if (stage == 3) {
                    ResultChecks.throwOnFailure(outcome)
                    statusResult = outcome
                } else {
                    val token: String
                    // Resumed from syncPayment: the token was parked in first, and any failure in
                    // the outcome is swallowed so the status request still runs.
                    if (stage == 2) {
                        token = first as String
                        try {
                            ResultChecks.throwOnFailure(outcome)
                        } catch (e: Throwable) {
                            // a failed payment sync still falls through to the status request
                        }
                    } else {
                        val tokenResult: Any?
                        if (stage == 0) {
                            // The scope is parked in result before the call so it survives the
                            // suspension.
                            val tokens = holder.authStore.token
                            result = scope
                            label = 1
                            tokenResult = FlowOps.firstOrNull(tokens, this)
                            if (tokenResult === suspended) return suspended
                        } else {
                            ResultChecks.throwOnFailure(outcome)
                            tokenResult = outcome
                        }
                        // A null token ends the run here with Unit and no further state update,
                        // leaving the state set on entry in place.
                        token = tokenResult as String? ?: return UnitValue.INSTANCE
                        // The payment sync happens only when an organisation id is pending; with
                        // null the flow goes straight to the status request.
                        val pendingOrgId = holder.selectedOrgId
                        if (pendingOrgId != null) {
                            try {
                                // Only the token must survive this suspension, so the other slots
                                // are cleared and the token is parked in first.
                                result = null
                                first = token
                                second = null
                                label = 2
                                if (api.syncPayment(token, pendingOrgId, this) === suspended) return suspended
                            } catch (e: Throwable) {
                                // a failed payment sync still falls through to the status request
                            }
                        }
                    }
                    // Nothing needs to survive the getStatus suspension except label, so all slots
                    // are cleared.
                    result = null
                    first = null
                    second = null
                    label = 3
                    statusResult = api.getStatus(token, this)
                    if (statusResult === suspended) return suspended
                }
                response = statusResult as SubscriptionStatusResponse
                val subscription = response.subscription
                result = null
                first = null
                // The response is parked in second because it is needed again after
                // applySubscription resumes at stage 4.
                second = response
                label = 4
                if (SessionHolder.applySubscription(holder, subscription, this) === suspended) return suspended
            }
            // Only an active subscription clears the pending organisation id and publishes the
            // fixed success message; otherwise the subscription is published with no message.
            if (response.subscription.isActive) {
                holder.selectedOrgId = null
                do {
                    val current = state.getValue()
                } while (!state.compareAndSet(
                        current,
                        SubscriptionUiState.copyWith(
                            current as SubscriptionUiState, null, null, null, false, false, 0, 0, null, false, false,
                            null, false, null, response.subscription, false, false,
                            "\u041f\u043e\u0434\u043f\u0438\u0441\u043a\u0430 PRO \u0430\u043a\u0442\u0438\u0432\u043d\u0430",
                            null, null, 868351,
                        ),
                    )
                )
                return UnitValue.INSTANCE
            }
            do {
                val current = state.getValue()
            } while (!state.compareAndSet(
                    current,
                    SubscriptionUiState.copyWith(
                        current as SubscriptionUiState, null, null, null, false, false, 0, 0, null, false, false,
                        null, false, null, response.subscription, false, false, null, null, null, 999423,
                    ),
                )
            )
        } catch (e: Exception) {
            // Any Exception from the token read, status request or apply step lands here and
            // publishes its localized message; the payment sync's own failures never reach this
            // point because they are swallowed above.
            do {
                val current = state.getValue()
            } while (!state.compareAndSet(
                    current,
                    SubscriptionUiState.copyWith(
                        current as SubscriptionUiState, null, null, null, false, false, 0, 0, null, false, false,
                        null, false, null, null, false, false, e.localizedMessage, null, null, 884735,
                    ),
                )
            )
        }
        return UnitValue.INSTANCE
    }

    /**
     * Body of case 13: borrows a buffer from the pool, repeatedly reads the input stream into it
     * and writes each chunk to the writer's channel, then always returns the buffer and closes the
     * stream; a read or write failure closes the channel with that failure instead of propagating
     * it.
     */
    private fun copyStreamToBuffer(outcome: Any?): Any? {
        val stream = third as InputStream
        val pool = second as ByteArrayPool
        val buffer: ByteArray
        val writer: WriterScope
        var failure: Throwable? = null
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(outcome)
                writer = result as WriterScope
                // The buffer is borrowed once per run and reused for every chunk, so it must be
                // recycled on every exit path below.
                buffer = pool.borrow() as ByteArray
            }
            // Resumed after a write: a failed write is recorded as failure rather than thrown so
            // the cleanup below still runs.
            1 -> {
                buffer = first as ByteArray
                writer = result as WriterScope
                try {
                    ResultChecks.throwOnFailure(outcome)
                } catch (e: Throwable) {
                    failure = e
                }
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (failure == null) {
            // Each pass reads one chunk and writes it; the loop ends when read returns a negative
            // count or an exception is caught.
            copying@ while (true) {
                val written: Any?
                try {
                    var read: Int
                    // Zero-byte reads are retried without writing, so only reads of at least one
                    // byte reach the channel.
                    do {
                        read = stream.read(buffer, 0, buffer.size)
                        if (read < 0) break@copying
                    } while (read == 0)
                    val channel = writer.channel
                    // Writer and buffer are parked before writeBytes so the loop can continue with
                    // them after resuming at label 1.
                    result = writer
                    first = buffer
                    label = 1
                    written = channel.writeBytes(buffer, read, this)
                } catch (e: Throwable) {
                    failure = e
                    break
                }
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (written === suspended) return suspended
            }
        }
        // On failure the channel is closed with the cause; if closing itself throws, the buffer
        // and stream are still released before rethrowing.
        if (failure != null) {
            try {
                writer.channel.closeWith(failure)
            } catch (e: Throwable) {
                pool.recycle(buffer)
                stream.close()
                throw e
            }
        }
        // Reached after end of stream or after the channel was closed with the failure; the
        // channel itself is not closed on the normal path.
        pool.recycle(buffer)
        stream.close()
        return UnitValue.INSTANCE
    }

    /**
     * Body of case 14: runs the block in third inside a context built from the scope's interceptor
     * plus a thread-local marker for the database's transaction local, then hands the block's
     * outcome to the continuation captured in second.
     */
    private fun awaitDispatch(outcome: Any?): Any? {
        var value = outcome
        val continuation: ContinuationRef
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(value)
                // The interceptor is cast to DispatcherRef, so the scope's context must carry an
                // interceptor of that type.
                val element = (result as ScopeRef).coroutineContext().get(ContextKeys.INTERCEPTOR)
                val dispatcher = element as DispatcherRef
                val database = first as DatabaseRef
                val wrapper = InterceptorWrapper(dispatcher)
                val combined = ContextOps.combine(dispatcher as ContextElementBase, wrapper)
                // The marker is built from the combined context and the database's
                // transactionLocal, so code running inside sees the transaction local bound.
                val transactionContext = combined.plus(ThreadLocalMarker(combined, database.transactionLocal))
                continuation = second as ContinuationRef
                result = continuation
                label = 1
                // The continuation is parked in result first because it is needed after
                // withContext resumes at label 1.
                value = ContextSwitch.withContext(transactionContext, third, this)
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (value === suspended) return suspended
            }
            1 -> {
                continuation = result as ContinuationRef
                ResultChecks.throwOnFailure(value)
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The body itself returns Unit; the block's outcome is delivered only through this
        // continuation.
        continuation.resumeWith(value)
        return UnitValue.INSTANCE
    }

    /**
     * Body of case 15: creates a handle for the current job and value, publishes it in the shared
     * AtomicReference, cancels and joins any handle it displaced, runs the block on the handle's
     * value, then clears the slot and returns or rethrows the block's outcome.
     */
    private fun runExclusiveGuarded(outcome: Any?): Any? {
        val reference = second as AtomicReference<Any?>
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var value = outcome
        val handle: ExclusiveHandle
        var failure: Throwable? = null
        var runBlock = true
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(value)
                val scope = result as ScopeRef
                // The handle pairs the current coroutine's job with the value produced by the
                // factory in first from the scope.
                handle = ExclusiveHandle(Jobs.jobOf(scope.coroutineContext()), (first as Callable1).invoke(scope))
                // a newer run replaces the previous one, which is cancelled and awaited first
                val previous = reference.getAndSet(handle) as ExclusiveHandle?
                if (previous != null) {
                    // The new handle is parked in result so it is still known after join resumes
                    // at label 1.
                    val job = previous.job
                    result = handle
                    label = 1
                    job.cancel(null)
                    if (job.join(this) === suspended) return suspended
                }
            }
            1 -> {
                handle = result as ExclusiveHandle
                ResultChecks.throwOnFailure(value)
            }
            // Resumed after the block: the block must not run again, and its failure is kept so
            // the slot is cleared before it is rethrown.
            2 -> {
                handle = result as ExclusiveHandle
                runBlock = false
                try {
                    ResultChecks.throwOnFailure(value)
                } catch (e: Throwable) {
                    failure = e
                }
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (runBlock) {
            try {
                val block = third as Callable2
                val handleValue = handle.value
                result = handle
                label = 2
                value = block.invoke(handleValue, this)
            } catch (e: Throwable) {
                failure = e
            }
            // A failure from the block skips the suspended check and goes straight to slot
            // cleanup.
            if (failure == null && value === suspended) return suspended
        }
        // release the slot only while it still holds this run's handle
        while (!reference.compareAndSet(handle, null) && reference.get() === handle) {
        }
        // The slot has already been released at this point, so another run can publish its handle
        // even though this one ends with an exception.
        if (failure != null) throw failure
        return value
    }

    /**
     * Builds the instance that invoke actually runs, copying the captured fields and caseIndex;
     * most cases store the invoke argument in result, while cases 1, 3, 4, 7 and 9 carry the
     * existing result and ignore value.
     */
    override fun create(value: Any?, completion: ContinuationRef): ContinuationRef {
        val captured = third
        when (caseIndex) {
            // Case 0 example: value is a scope, so the new instance has result set to that scope
            // and first, second and third unchanged.
            0 -> {
                val coroutine = UpdateCoroutine(first, second, captured, completion, 0)
                coroutine.result = value
                return coroutine
            }
            // Here result is a captured input, such as the animation target or the scanner, so it
            // is copied and value is dropped.
            1 -> return UpdateCoroutine(result, first, second, captured, completion, 1)
            2 -> return UpdateCoroutine(first, second, captured, completion, 2)
            3 -> return UpdateCoroutine(result, first, second, captured, completion, 3)
            4 -> return UpdateCoroutine(result, first, second, captured, completion, 4)
            5 -> {
                val coroutine = UpdateCoroutine(first, second, captured, completion, 5)
                coroutine.result = value
                return coroutine
            }
            6 -> {
                val coroutine = UpdateCoroutine(first, second, captured, completion, 6)
                coroutine.result = value
                return coroutine
            }
            7 -> return UpdateCoroutine(result, first, second, captured, completion, 7)
            8 -> {
                // Uses third directly rather than the captured local, which holds the same value.
                val coroutine = UpdateCoroutine(first, second, third, completion, 8)
                coroutine.result = value
                return coroutine
            }
            // The initial value travels in result, so the invoke argument is not stored.
            9 -> return UpdateCoroutine(
                first as StartPolicy,
                second as FlowStream,
                captured as SharedSink,
                result,
                completion,
            )
            10 -> {
                // Case 10 fills first with its own FloatBox, and case 13 never reads first, so
                // neither needs it copied.
                val coroutine = UpdateCoroutine(second, captured, completion, 10)
                coroutine.result = value
                return coroutine
            }
            11 -> {
                val coroutine = UpdateCoroutine(first, second, captured, completion, 11)
                coroutine.result = value
                return coroutine
            }
            12 -> {
                val coroutine = UpdateCoroutine(captured as SessionHolder, completion)
                coroutine.result = value
                return coroutine
            }
            13 -> {
                val coroutine = UpdateCoroutine(second, captured, completion, 13)
                coroutine.result = value
                return coroutine
            }
            14 -> {
                val coroutine = UpdateCoroutine(first, second, captured, completion, 14)
                coroutine.result = value
                return coroutine
            }
            15 -> {
                val coroutine = UpdateCoroutine(first, second, captured, completion, 15)
                coroutine.result = value
                return coroutine
            }
            else -> {
                // Any caseIndex above 15 is rebuilt as 16, the table-observer body.
                val coroutine = UpdateCoroutine(first, second, captured, completion, 16)
                coroutine.result = value
                return coroutine
            }
        }
    }

    /**
     * Always runs a fresh instance from create, never this one, so this instance's label and slots
     * stay at their captured values.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        return when (caseIndex) {
            // For cases 0 and 10 and for the table-observer body the caller always receives
            // COROUTINE_SUSPENDED, whatever invokeSuspend returned; cases 1 to 9 and 11 to 15
            // return the body's result directly.
            0, 10 -> {
                (create(value, completion as ContinuationRef) as UpdateCoroutine).invokeSuspend(unit)
                suspended
            }
            in 1..15 -> (create(value, completion as ContinuationRef) as UpdateCoroutine).invokeSuspend(unit)
            else -> {
                (create(value, completion as ContinuationRef) as UpdateCoroutine).invokeSuspend(unit)
                suspended
            }
        }
    }

    /**
     * Dispatches on caseIndex; cases 11 to 15 and the last body are delegated or inlined
     * separately, the others are written out here.
     */
    override fun invokeSuspend(outcome: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (caseIndex) {
            // Case 0 runs a ScopedBlock through ScopeRunner with the four captured values;
            // returning from that run without suspending is treated as unreachable.
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val block = ScopedBlock(result, first, second, third, null, 0)
                        label = 1
                        if (ScopeRunner.run(block, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(outcome)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unreachable.fail()
                return null
            }
            // Case 1 animates the holder toward the target in result using the spec read from the
            // state in second, then reports the holder's current value to the optional callback
            // read from the state in third.
            1 -> {
                val holder = first as AnimatedHolder
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        // When the target already equals the holder's target, the run ends at once
                        // and the callback is not invoked.
                        if (result == holder.target.getValue()) {
                            return UnitValue.INSTANCE
                        }
                        val spec = (second as MutableStateRef).getValue() as AnimationSpecRef
                        label = 1
                        if (AnimatedHolder.animateTo(holder, result, spec, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(outcome)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The callback is read only after the animation completes, so the latest value of
                // that state is used.
                val onValue = (third as MutableStateRef).getValue() as Callable1?
                onValue?.invoke(holder.currentValue())
                return UnitValue.INSTANCE
            }
            // Case 2 downloads an update package from the URL in second into the cache directory,
            // rejects it unless the host check, size check and signer check all pass, reports 100
            // to the progress callback and returns the File.
            2 -> {
                val progress = third as ProgressCallback
                val url = second as String
                val updater = first as ApkUpdater
                val file: File
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        // only http(s) downloads from the trusted update hosts are accepted
                        val uri = try {
                            // A malformed URL yields null, which makes the check below fail.
                            URI(url)
                        } catch (e: Throwable) {
                            null
                        }
                        val host = uri?.host
                        var trusted = false
                        if (uri != null && host != null) {
                            val requestHost = host.lowercase(Locale.ROOT)
                            val updateHost = try {
                                URI("https://sample-app.example").host?.lowercase(Locale.ROOT)
                            } catch (e: Throwable) {
                                null
                            }
                            // The accepted set is TrustedHosts.HOSTS plus the host of the fixed
                            // URL literal, when that literal parses.
                            val hosts = TrustedHosts.HOSTS + (if (updateHost != null) setOf(updateHost) else emptySet())
                            val scheme = uri.scheme?.lowercase(Locale.ROOT)
                            // Both the scheme and the host must match; a URL with no host, such as
                            // a relative path, fails here.
                            trusted = listOf("http", "https").contains(scheme) && hosts.contains(requestHost)
                        }
                        // Throws before any file is touched, so a rejected URL leaves the updates
                        // directory unchanged.
                        if (!trusted) {
                            throw Exception("\u041d\u0435\u0434\u043e\u0432\u0435\u0440\u0435\u043d\u043d\u044b\u0439 \u0438\u0441\u0442\u043e\u0447\u043d\u0438\u043a \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u044f")
                        }
                        // Downloads always go to the same file name under the cache's updates
                        // folder, so each run replaces the previous download.
                        val updatesDir = File(updater.context.cacheDir, "updates")
                        updatesDir.mkdirs()
                        file = File(updatesDir, "sample-app-update.apk")
                        // A leftover file from an earlier run is removed so the checks below only
                        // see bytes from this download.
                        if (file.exists()) {
                            file.delete()
                        }
                        val builder = RequestBuilderRef()
                        UrlOps.takeFrom(builder.url, url)
                        // A GET request is prepared with the updater's HTTP client; DownloadBlock
                        // writes the body to the file and reports progress.
                        val request = RequestOps.prepare(builder, HttpMethods.GET, builder, updater.httpClient)
                        val download = DownloadBlock(file, progress, null)
                        // The file is parked in result because it is needed after the request
                        // resumes at label 1.
                        result = file
                        label = 1
                        if (request.execute(download, this) === suspended) return suspended
                    }
                    1 -> {
                        file = result as File
                        ResultChecks.throwOnFailure(outcome)
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Example: a 512-byte file, or no file at all, is rejected; the file is not
                // deleted on this path.
                if (!file.exists() || file.length() < 1024L) {
                    throw Exception("\u0424\u0430\u0439\u043b \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u044f \u043f\u043e\u0432\u0440\u0435\u0436\u0434\u0451\u043d \u0438\u043b\u0438 \u043f\u0443\u0441\u0442\u043e\u0439")
                }
                // the downloaded package must be signed with the same key as the installed app
                val context = updater.context
                val packageManager = context.packageManager
                // API 28 and above reads the signing certificates, older versions the deprecated
                // signatures field; a missing field yields an empty list.
                val installedSigners = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                        .signingInfo?.apkContentsSigners?.map { it.toByteArray() } ?: emptyList()
                } else {
                    packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                        .signatures?.map { it.toByteArray() } ?: emptyList()
                }
                // Signers of the downloaded archive are read the same way; null package info or no
                // signers leaves the list empty.
                var archiveSigners: List<ByteArray> = emptyList()
                val archivePackageManager = updater.context.packageManager
                val absolutePath = file.absolutePath
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val signers = archivePackageManager
                        .getPackageArchiveInfo(absolutePath, PackageManager.GET_SIGNING_CERTIFICATES)
                        ?.signingInfo?.apkContentsSigners
                    if (signers != null) {
                        archiveSigners = signers.map { it.toByteArray() }
                    }
                } else {
                    val signers = archivePackageManager
                        .getPackageArchiveInfo(absolutePath, PackageManager.GET_SIGNATURES)?.signatures
                    if (signers != null) {
                        archiveSigners = signers.map { it.toByteArray() }
                    }
                }
                var signersMatch = false
                // Either list being empty leaves signersMatch false, so an unreadable archive is
                // rejected.
                if (installedSigners.isNotEmpty() && archiveSigners.isNotEmpty()) {
                    val installedKeys = installedSigners.map { ArrayOps.toKey(it) }.toSet()
                    // Compares sets of keys built by ArrayOps.toKey, so order and duplicate
                    // entries do not matter, but one extra or missing signer fails the match.
                    signersMatch = installedKeys == archiveSigners.map { ArrayOps.toKey(it) }.toSet()
                }
                if (!signersMatch) {
                    // A mismatched package is deleted before throwing, so it cannot be picked up
                    // later.
                    file.delete()
                    throw Exception("\u041c\u0430\u0433\u0430\u0437\u0438\u043d \u0438 \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0435 \u0441 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0430 \u2014 \u043e\u0434\u0438\u043d \u0444\u0430\u0439\u043b, \u043d\u043e \u0441\u0435\u0439\u0447\u0430\u0441 \u043d\u0430 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0435 \u0434\u0440\u0443\u0433\u0430\u044f \u043f\u043e\u0434\u043f\u0438\u0441\u044c. \u0423\u0434\u0430\u043b\u0438\u0442\u0435 Sample App \u0438 \u043f\u043e\u0441\u0442\u0430\u0432\u044c\u0442\u0435 \u044d\u0442\u043e \u0436\u0435 \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0435 (\u0438\u043b\u0438 \u0438\u0437 RuStore). \u0414\u0430\u043b\u044c\u0448\u0435 \u043e\u043d\u0438 \u0431\u0443\u0434\u0443\u0442 \u0441\u043e\u0432\u043f\u0430\u0434\u0430\u0442\u044c.")
                }
                // Progress is completed only after every check has passed.
                progress.invoke(100)
                return file
            }
            // Case 3 builds a snapshot flow from a StateReader over result and collects it into a
            // StateCollector over first, second and third; the body finishes only when that
            // collection completes.
            3 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val flow = SnapshotFlows.fromBlock(StateReader(result, 0))
                        val collector = StateCollector(first, second, third, 2)
                        label = 1
                        if (flow.collect(collector, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(outcome)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Case 4 converts the Rect in second to IntBounds, lets the handler capture from the
            // session within those bounds, converts the returned bounds back to an Android Rect
            // and passes it to the Consumer in third.
            4 -> {
                val captured: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val handler = result as ScrollCaptureHandler
                        val session = first as ScrollCaptureSession
                        val rect = second as Rect
                        // Only the four edges are copied, in left, top, right, bottom order.
                        val bounds = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                        label = 1
                        captured = ScrollCaptureHandler.capture(handler, session, bounds, this)
                        if (captured === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(outcome)
                        captured = outcome
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (third as Consumer<Any?>).accept(RectOps.toAndroidRect(captured as IntBounds))
                return UnitValue.INSTANCE
            }
            // Case 5 marks the node running, runs a ScopedBlock through the node's mutex at
            // default priority, then completes the node's completion and resets the node's flags
            // on every path.
            5 -> {
                val node = first as InputSessionNode
                val completion = node.completion
                val stage = label
                var job: JobRef? = null
                if (stage == 0) {
                    ResultChecks.throwOnFailure(outcome)
                    // The job is taken only on first entry; after resumption it is not needed
                    // because the block has already run.
                    job = Jobs.jobOf((result as ScopeRef).coroutineContext())
                } else if (stage != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    if (stage == 0) {
                        node.isRunning = true
                        val mutex = node.mutex
                        val block = ScopedBlock(second, node, third, job, null, 3)
                        label = 1
                        if (mutex.mutate(MutationPriority.Default, block, this) === suspended) return suspended
                    } else {
                        ResultChecks.throwOnFailure(outcome)
                    }
                    // Reached only when the mutate call finished, either directly or after
                    // resuming at label 1.
                    completion.markDone()
                } catch (e: CancellationException) {
                    // Cancellation is passed to completeWith as the cause before being rethrown.
                    node.isRunning = false
                    completion.completeWith(e)
                    node.isPending = false
                    throw e
                } catch (e: Throwable) {
                    // Any other failure completes with null, as on success, and is then rethrown.
                    node.isRunning = false
                    completion.completeWith(null)
                    node.isPending = false
                    throw e
                }
                // Normal path: the same reset order as the failure paths, running flag first and
                // pending flag last.
                node.isRunning = false
                completion.completeWith(null)
                node.isPending = false
                return UnitValue.INSTANCE
            }
            // Case 6 attaches the scope's job to the byte stream, runs the block in second with a
            // WriterScope over it, and on failure either rethrows or closes the stream with the
            // failure depending on the dispatcher in third.
            6 -> {
                val dispatcher = third
                val channel = first as ByteStream
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val scope = result as ScopeRef
                        val job = scope.coroutineContext().get(JobKeys.JOB)
                        // The scope's context must contain a job; the cast fails otherwise.
                        channel.attachJob(job as JobRef)
                        val writer = WriterScope(scope, channel)
                        try {
                            val block = second as Callable2
                            label = 1
                            // A synchronous throw from the block is caught as failure rather than
                            // escaping.
                            if (block.invoke(writer, this) === suspended) return suspended
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            ResultChecks.throwOnFailure(outcome)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (failure != null) {
                    // With a dispatcher that is neither null nor UNCONFINED the failure is
                    // rethrown; otherwise the stream is closed with it and the body returns Unit.
                    if (dispatcher != DispatcherRefs.UNCONFINED && dispatcher != null) {
                        throw failure
                    }
                    channel.closeWith(failure)
                }
                return UnitValue.INSTANCE
            }
            // Case 7 recognizes a document image: it publishes an initial scan state, reads a
            // token matching a predicate, sends the image, file name and MIME type from first,
            // second and third to the document API, then merges the recognized counterparty into
            // the form or publishes an error message.
            7 -> {
                val unit = UnitValue.INSTANCE
                val scanner = result as DocumentScanner
                val uiState = scanner.uiState
                val stage = label
                if (stage == 0) {
                    ResultChecks.throwOnFailure(outcome)
                    // Runs only on first entry; stages 1 and 2 are the resume points after the
                    // token read and the recognition call.
                    do {
                        val current = uiState.getValue()
                    } while (!uiState.compareAndSet(
                            current,
                            ScanUiState.copyWith(
                                current as ScanUiState, null, 0, null, null, null, false, false, false, false,
                                false, false, false, false, null, null, null, null, false, false, false, false,
                                false, true, false, null, 12582911,
                            ),
                        )
                    )
                } else if (stage != 1 && stage != 2) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    val recognized: Any?
                    if (stage == 2) {
                        ResultChecks.throwOnFailure(outcome)
                        recognized = outcome
                    } else {
                        val tokenResult: Any?
                        if (stage == 0) {
                            val tokens = scanner.authStore.token
                            val predicate = FlowPredicates(2, 1, null)
                            label = 1
                            tokenResult = FlowOps.firstMatching(tokens, predicate, this)
                            if (tokenResult === suspended) return suspended
                        } else {
                            ResultChecks.throwOnFailure(outcome)
                            tokenResult = outcome
                        }
                        // A missing token throws, which the catch below turns into a user message
                        // through ErrorMessages.
                        val token = tokenResult as String? ?: throw Exception("Unauthorized")
                        val documentApi = scanner.documentApi
                        val image = first as ByteArray
                        val fileName = second as String
                        val mimeType = third as String
                        label = 2
                        // The default-argument variant is called; its numeric arguments are passed
                        // through as given.
                        recognized = DocumentApi.`recognizeDocument$default`(
                            documentApi, token, image, fileName, mimeType, null, this, 16, null,
                        )
                        if (recognized === suspended) return suspended
                    }
                    val data = recognized as RecognizedData
                    // An unsuccessful result publishes a message and stops without touching the
                    // form.
                    if (!data.success) {
                        do {
                            val current = uiState.getValue()
                            // Message precedence: data.message, then data.error, then the fixed
                            // literal; a non-null but empty message still wins.
                            val message = data.message
                                ?: data.error
                                ?: "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0440\u0430\u0441\u043f\u043e\u0437\u043d\u0430\u0442\u044c \u0440\u0435\u043a\u0432\u0438\u0437\u0438\u0442\u044b"
                        } while (!uiState.compareAndSet(
                                current,
                                ScanUiState.copyWith(
                                    current as ScanUiState, null, 0, null, null, null, false, false, false, false,
                                    false, false, false, false, null, null, null, null, false, false, false, false,
                                    false, false, false, message, 12582911,
                                ),
                            )
                        )
                        return unit
                    }
                    // recognized values override the form; blank ones keep what was already entered
                    val counterparty = data.resolvedCounterparty()
                    // The form is read once here; a concurrent change made between this read and
                    // the compareAndSet below is replaced by this merged form.
                    val form = (uiState.getValue() as ScanUiState).form
                    // Example: a recognized name of "  " is blank, so the form's existing name is
                    // kept; a recognized null name does the same.
                    val name = counterparty?.name?.let { if (TextOps.isBlank(it)) null else it } ?: form.name
                    val inn = counterparty?.inn?.let { if (TextOps.isBlank(it)) null else it } ?: form.inn
                    val address = counterparty?.address?.let { if (TextOps.isBlank(it)) null else it } ?: form.address
                    // Only a positive total replaces the amount. Example: 1500.0f prints as
                    // "1500.0", strips to 1.5E+3 and renders as "1500"; 1500.5f renders as
                    // "1500.5".
                    val amount = if (data.totalAmount > 0.0f) {
                        val decimal = BigDecimal(data.totalAmount.toString())
                        (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros())
                            .toPlainString()
                    } else {
                        form.amount
                    }
                    // Only name, inn, address and amount are supplied; the other slots are passed
                    // as null.
                    val updatedForm = CounterpartyForm.copyWith(
                        form, name, inn, null, address, null, null, null, amount, null, null, 884,
                    )
                    // Publishes the merged form with the state rebuilt from the latest value.
                    do {
                        val current = uiState.getValue()
                    } while (!uiState.compareAndSet(
                            current,
                            ScanUiState.copyWith(
                                current as ScanUiState, null, 0, null, null, null, false, false, false, false,
                                true, false, false, false, null, null, null, updatedForm, false, false, false,
                                false, false, false, false, null, 29294079,
                            ),
                        )
                    )
                    // When neither a non-blank name nor a non-blank inn was recognized, a further
                    // state with a fixed message is published on top of the merged form.
                    val foundName = counterparty?.name
                    if (foundName == null || TextOps.isBlank(foundName)) {
                        val foundInn = counterparty?.inn
                        if (foundInn == null || TextOps.isBlank(foundInn)) {
                            do {
                                val current = uiState.getValue()
                            } while (!uiState.compareAndSet(
                                    current,
                                    ScanUiState.copyWith(
                                        current as ScanUiState, null, 0, null, null, null, false, false, false,
                                        false, false, false, false, false, null, null, null, null, false, false,
                                        false, false, false, false, false,
                                        "\u041d\u0430 \u0444\u043e\u0442\u043e \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u044b \u0440\u0435\u043a\u0432\u0438\u0437\u0438\u0442\u044b. \u0417\u0430\u043f\u043e\u043b\u043d\u0438\u0442\u0435 \u0432\u0440\u0443\u0447\u043d\u0443\u044e.",
                                        16777215,
                                    ),
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Catches Exception only; other Throwables, including errors from the token
                    // flow, propagate.
                    do {
                        val current = uiState.getValue()
                    } while (!uiState.compareAndSet(
                            current,
                            ScanUiState.copyWith(
                                current as ScanUiState, null, 0, null, null, null, false, false, false, false,
                                false, false, false, false, null, null, null, null, false, false, false, false,
                                false, false, false, ErrorMessages.toUserMessage(e), 12582911,
                            ),
                        )
                    )
                }
                return unit
            }
            // Case 8 reacts to one signal from the signal's ordinal: 0 collects the upstream into
            // the sink, 2 resets the replay or publishes the initial value from third, and any
            // other ordinal does nothing.
            8 -> {
                val sink = second as SharedSink
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val ordinal = (result as SharingSignal).ordinal
                        if (ordinal != 0) {
                            if (ordinal == 2) {
                                val initialValue = third
                                // The NO_VALUE sentinel means no initial value was given, so the
                                // replay is reset instead of publishing.
                                if (initialValue === Sentinels.NO_VALUE) {
                                    sink.resetReplay()
                                } else {
                                    sink.tryPublish(initialValue)
                                }
                            }
                        } else {
                            // Collection suspends until the upstream completes or this coroutine
                            // is cancelled.
                            val upstream = first as FlowStream
                            label = 1
                            if (upstream.collect(sink, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(outcome)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Case 9 starts sharing the upstream into the sink according to the start policy in
            // first; the EAGER, LAZY and other-policy branches suspend at labels 1, 2 and 4, and
            // label 3 is the collection that follows a LAZY wait.
            9 -> {
                val unit = UnitValue.INSTANCE
                val upstream = second as FlowStream
                val sink = third as SharedSink
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val policy = first as StartPolicy
                        // EAGER collects at once and returns when collection ends.
                        if (policy === StartPolicies.EAGER) {
                            label = 1
                            if (upstream.collect(sink, this) === suspended) return suspended
                            return unit
                        }
                        // Any policy other than EAGER and LAZY maps subscription counts to
                        // commands, removes consecutive duplicates, and runs a case 8 coroutine
                        // for each command, restarting it on each new command.
                        if (policy !== StartPolicies.LAZY) {
                            val commands = FlowOps.transformLatest(
                                (sink as SharedStreamBase).subscriptionCount(),
                                StartCommandBlock(policy, null),
                            )
                            val predicate = FlowPredicates(2, 4, null)
                            val distinctCommands = FlowOps.normalize(
                                FlowOps.normalize(DistinctStream(commands, 2, predicate)),
                            )
                            // The case 8 coroutine reads upstream from first, sink from second and
                            // the initial value from third, so the arguments are in that order.
                            val action = UpdateCoroutine(upstream, sink, result, null, 8)
                            label = 4
                            // A buffer of 0 means commands are not queued ahead of the collector.
                            val collected = FlowOps.buffer(
                                FlowOps.transformLatest(distinctCommands, LatestBlock(action, null, 2)),
                                0,
                            ).collect(NoOpCollector.INSTANCE, this)
                            if (collected === suspended) return suspended
                            return unit
                        }
                        // LAZY waits until a subscription count matches the predicate, then falls
                        // through to collect.
                        val counts = (sink as SharedStreamBase).subscriptionCount()
                        val predicate = CountPredicates(2, 1, null)
                        label = 2
                        if (FlowOps.firstMatching(counts, predicate, this) === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(outcome)
                        return unit
                    }
                    2 -> ResultChecks.throwOnFailure(outcome)
                    3, 4 -> {
                        ResultChecks.throwOnFailure(outcome)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Collection after the LAZY wait; label 3 resumes straight to Unit.
                label = 3
                if (upstream.collect(sink, this) === suspended) return suspended
                return unit
            }
            // Case 10 runs a FrameTick on every frame from the context's frame clock, sharing a
            // FloatBox that starts at 1.0; whenever the box reads 0 it first waits for a
            // snapshot-flow value matching FramePredicate.
            10 -> {
                val box: FloatBox
                val scope: ScopeRef
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        scope = result as ScopeRef
                        box = FloatBox()
                        box.value = 1.0f
                    }
                    1 -> {
                        box = first as FloatBox
                        scope = result as ScopeRef
                        ResultChecks.throwOnFailure(outcome)
                        // After a resumed frame, a box value of 0 triggers the wait before the
                        // next frame is requested.
                        if (box.value == 0.0f) {
                            val frames = SnapshotFlows.fromBlock(ScopeProbe(16, scope))
                            val predicate = FramePredicate(2, null)
                            result = scope
                            first = box
                            label = 2
                            if (FlowOps.firstMatching(frames, predicate, this) === suspended) return suspended
                        }
                    }
                    2 -> {
                        box = first as FloatBox
                        scope = result as ScopeRef
                        ResultChecks.throwOnFailure(outcome)
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // runs once per frame until cancelled
                while (true) {
                    // Scope and box are parked before each frame so they are restored when the
                    // frame resumes at label 1.
                    val tick = FrameTick(second, third, box, scope, 4)
                    result = scope
                    first = box
                    label = 1
                    // A FRAME_GUARD element in the context makes the body fail through FrameGuard
                    // and return null instead of awaiting a frame.
                    if (context.get(ContextKeys.FRAME_GUARD) != null) {
                        FrameGuard.fail()
                        return null
                    }
                    // Leaves the loop only when the frame call suspends; a frame that completes at
                    // once starts the next pass immediately.
                    if (FrameClocks.of(context).awaitFrame(tick, this) === suspended) {
                        break
                    }
                    // Example: a tick that sets the box to 0 makes the loop wait on the snapshot
                    // flow before scheduling another frame.
                    if (box.value == 0.0f) {
                        val frames = SnapshotFlows.fromBlock(ScopeProbe(16, scope))
                        val predicate = FramePredicate(2, null)
                        result = scope
                        first = box
                        label = 2
                        if (FlowOps.firstMatching(frames, predicate, this) === suspended) {
                            break
                        }
                    }
                }
                // The loop is left only by suspension, so this body never returns Unit.
                return suspended
            }
            // Cases 11 to 15 are delegated to the private bodies above.
            11 -> return waitForActiveSubscription(outcome)
            12 -> return syncSubscriptionStatus(outcome)
            13 -> return copyStreamToBuffer(outcome)
            14 -> return awaitDispatch(outcome)
            15 -> return runExclusiveGuarded(outcome)
            else -> {
                // The last body counts interest in the table ids in second within the registry in
                // first, syncs through a transaction context if the counts changed, then collects
                // the refresh queue into an observer; it never finishes normally, and on any
                // failure it undoes the counts and rethrows.
                val tableIds = second as IntArray
                val registry = first as ObserverRegistry
                var collector: Any? = null
                var contextResult: Any? = null
                var switchContext = false
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        collector = result
                        // register interest in the observed tables before starting to observe
                        val counter = registry.counter
                        // The counter's lock guards counts and the sync flags; it is released in
                        // finally so a throw cannot leave it held.
                        val lock = counter.lock
                        lock.lock()
                        var changed = false
                        try {
                            var added = false
                            // Example: ids [3, 7] with counts 0 and 2 become 1 and 3; only id 3
                            // rose from 0, so needsSync is set.
                            for (id in tableIds) {
                                val previous = counter.counts[id]
                                counter.counts[id] = previous + 1
                                if (previous == 0L) {
                                    counter.needsSync = true
                                    added = true
                                }
                            }
                            // A sync also runs when needsSync or forceSync was already set, even
                            // if no id rose from 0.
                            changed = added || counter.needsSync || counter.forceSync
                        } finally {
                            lock.unlock()
                        }
                        // Without a change no transaction context is created and the sync step is
                        // skipped.
                        if (changed) {
                            val database = registry.database
                            result = collector
                            label = 1
                            try {
                                // A synchronous throw here is recorded as failure so the counts
                                // are still undone below.
                                contextResult = TransactionContexts.create(database, false, this)
                                if (contextResult === suspended) return suspended
                                switchContext = true
                            } catch (e: Throwable) {
                                failure = e
                            }
                        }
                    }
                    1 -> {
                        collector = result
                        try {
                            ResultChecks.throwOnFailure(outcome)
                            contextResult = outcome
                            switchContext = true
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // Resumed after the sync block; a failure is kept for the undo path.
                    2 -> {
                        collector = result
                        try {
                            ResultChecks.throwOnFailure(outcome)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // The refresh-queue collection is never expected to complete, so resuming here
                    // always ends with a failure.
                    3 -> {
                        try {
                            ResultChecks.throwOnFailure(outcome)
                            throw NothingValueError()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val error: Throwable
                // A failure from any earlier step skips both the sync and the collection.
                if (failure != null) {
                    error = failure
                } else {
                    // The sync block runs in the transaction context; a failure there is kept and
                    // skips the collection.
                    if (switchContext) {
                        val syncBlock = SyncBlock(registry, null, 4)
                        result = collector
                        label = 2
                        try {
                            if (ContextSwitch.withContext(contextResult, syncBlock, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // The observer receives the collector, the table names in third and the ids;
                    // the collectInto result is not checked, and the body returns
                    // COROUTINE_SUSPENDED after starting it.
                    error = failure ?: try {
                        val holderBox = ObjectBox()
                        val queue = registry.refreshQueue
                        val observer = ObservedCollector(holderBox, collector, third as Array<String>, tableIds)
                        result = null
                        label = 3
                        queue.collectInto(observer, this)
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                }
                // drop the interest registered above
                val counter = registry.counter
                // Runs for every failure, including cancellation of the queue collection, so each
                // increment made above is matched by a decrement.
                val lock = counter.lock
                lock.lock()
                try {
                    for (id in tableIds) {
                        val previous = counter.counts[id]
                        counter.counts[id] = previous - 1
                        // A count dropping from 1 to 0 marks the counter for sync, mirroring the 0
                        // to 1 case on entry.
                        if (previous == 1L) {
                            counter.needsSync = true
                        }
                    }
                } finally {
                    lock.unlock()
                }
                // The body ends only by throwing; the collected failure is rethrown after the
                // counts are restored.
                throw error
            }
        }
    }
}
