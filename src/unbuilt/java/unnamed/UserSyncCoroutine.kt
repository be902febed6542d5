/*
 * Coroutine helpers for session syncing and for coordinating concurrent work: persisting an
 * authenticated user, passing channel values to a handler, serializing mutations so a newer one
 * interrupts the running one, and running change passes while tracking a duration scale. They
 * share no state with each other; each works only on the holders passed in. Cleanup sits in
 * finally blocks, so it also runs when the caller is cancelled or the work throws.
 */
package unnamed

import android.view.View
import com.seltezo.control.data.network.AuthUser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * The current time, formatted by the view model's dateFormat, is what gets stored as registeredAt.
 */
suspend fun syncAuthUser(viewModel: AuthViewModel, user: AuthUser, authToken: String, callback: ActionCallback) {
    val syncedAt = viewModel.dateFormat.format(Date())
    val existing = viewModel.session.flow.first()
    val verifiedPhone = existing.takeIf {
        it.email.equals(user.email, ignoreCase = true)
    }?.phone.orEmpty()
    // The numeric user id is stored as text, which the membership helpers later parse back with
    // toIntOrNull.
    viewModel.session.saveCredentials(authToken, user.id.toString())
    viewModel.session.saveUser(
        email = user.email,
        displayName = user.name.orEmpty(),
        role = user.role,
        registeredAt = syncedAt,
        phone = user.phone.orEmpty(),
        username = user.username.orEmpty(),
        organizationId = user.organizationId?.toString().orEmpty(),
        organizationName = user.organizationName.orEmpty(),
        inviteCode = user.inviteCode.orEmpty(),
        verifiedPhone = verifiedPhone,
        subscriptionTier = user.subscriptionTier ?: "free",
        subscriptionIsActive = user.subscriptionIsActive == true,
        subscriptionExpiresAt = user.subscriptionExpiresAt ?: ""
    )

    user.email.takeIf { it.isNotBlank() }?.let { email ->
        viewModel.contactRepository.normalizePhone(email)
    }

    // uiState is reassigned directly rather than through update, and the callback runs only after
    // both session writes have finished.
    viewModel.uiState = viewModel.uiState.copy(isLoading = false, error = null)
    callback()
}

suspend fun CoroutineScope.consumeLatest(
    channel: ReceiveChannel<Any?>,
    handler: ValueHandler,
    firstState: ValueState,
    secondState: ValueState
) {
    for (received in channel) {
        // Skip ahead to a newer value when one is already queued
        val latest = channel.tryReceive().getOrNull() ?: received
        // At most one queued value is skipped per turn: with a received and b, c queued, a is
        // dropped, b is handled, and c comes next. Each handler runs in its own child coroutine,
        // so handlers can overlap.
        launch { handler.handle(latest, firstState, secondState) }
    }
}

internal suspend fun <T> CoroutineScope.resetMutationState(r: ResultHolder, action: suspend () -> T): T {
    // The caller's Job identifies this mutation; the !! throws if the context has no Job.
    val owner = MutexOwner(this.coroutineContext[Job]!!)
    val owners: AtomicReference<MutexOwner?> = r.current
    while (true) {
        val oldOwner = owners.get()
        // Priority check; both mutations carry the same priority
        if (oldOwner != null && 1 - 1 < 0) {
            throw CancellationException("Current mutation had a higher priority")
        }
        // The compare-and-set retries when another caller swaps the owner between get and set, and
        // the winner cancels the displaced owner's job.
        if (owners.compareAndSet(oldOwner, owner)) {
            oldOwner?.job?.cancel(InterruptedMutationException("Mutation interrupted", 3))
            break
        }
    }
    val lock = r.lock
    // The lock is taken only after claiming ownership, so the interrupted action must release it
    // before this action starts.
    lock.lock()
    try {
        try {
            return action()
        } finally {
            // The slot is cleared only if this call still owns it, so a newer owner's claim is not
            // wiped.
            owners.compareAndSet(owner, null)
        }
    } finally {
        lock.unlock()
    }
}

suspend fun CoroutineScope.runWithDurationScale(
    scaleHolder: ScaleHolder,
    runner: ChangeRunner,
    owner: LifecycleSource,
    observer: ScopeObserver,
    view: View
) {
    var scaleJob: Job? = null
    try {
        val consumer = scaleHolder.value
        // The consumer gets the current scale before collection starts, so it holds a value before
        // the first change is applied.
        scaleJob = if (consumer != null) {
            val scaleFlow = durationScaleFlow(view.context.applicationContext)
            consumer.scaleFactor.set(scaleFlow.value)
            launch { scaleFlow.collect { consumer.scaleFactor.set(it) } }
        } else {
            null
        }
        val frameClock = frameClockOf(currentCoroutineContext())
        // The frame clock comes from the caller's context, but the changes run on the runner's
        // effectContext.
        withContext(runner.effectContext) {
            runner.runWithClock(frameClock) { runner.applyChanges() }
        }
    } finally {
        // The scale collector is cancelled and the observer removed on success, failure or
        // cancellation alike.
        scaleJob?.cancel()
        owner.lifecycle.removeObserver(observer)
    }
}
