/*
 * Drives a recomposer from lifecycle events. ON_CREATE launches an undispatched coroutine,
 * ON_START opens the frame latch and unpauses the recomposer, ON_STOP pauses it, and ON_DESTROY
 * cancels it. Every other event returns without doing anything.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final CoroutineScopeHolder scope;
    public final FrameWaiter frameWaiter;
    public final RecomposerState recomposer;
    public final ScaleRef scaleRef;
    public final View view;

    public LifecycleStateObserver(CoroutineScopeHolder coroutineScopeHolder, FrameWaiter frameWaiter, RecomposerState recomposer, ScaleRef scaleRef, View view) {
        this.scope = coroutineScopeHolder;
        this.frameWaiter = frameWaiter;
        this.recomposer = recomposer;
        this.scaleRef = scaleRef;
        this.view = view;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        PendingContinuation pending = null;
        switch (event) {
            case ON_CREATE:
                // CoroutineStart.UNDISPATCHED runs the coroutine on the current thread up to its
                // first suspension before launch returns.
                Launcher.launch(this.scope, null, CoroutineStart.UNDISPATCHED, new UserSyncCoroutine(this.scaleRef, this.recomposer, lifecycleOwner, this, this.view, null), 1);
                break;
            case ON_START:
                FrameWaiter frameWaiter = this.frameWaiter;
                // With no frame waiter, ON_START only unpauses the recomposer.
                if (frameWaiter != null) {
                    FrameLatch latch = (FrameLatch) frameWaiter.holder;
                    synchronized (latch.lock) {
                        boolean z = false;
                        // Java monitors are reentrant, so taking the same lock again inside the
                        // outer block cannot deadlock.
                        synchronized (latch.lock) {
                            if (latch.open) {
                                z = true;
                            }
                        }
                        // An open latch is left alone. Otherwise the awaiter list and the spare
                        // list swap, so new awaiters land in the empty spare list while the old
                        // ones are resumed under the lock. The old list is then cleared to serve
                        // as the next spare.
                        if (!z) {
                            ArrayList arrayList = (ArrayList) latch.awaiters;
                            latch.awaiters = (ArrayList) latch.spareList;
                            latch.spareList = arrayList;
                            latch.open = true;
                            int size = arrayList.size();
                            for (int i = 0; i < size; i++) {
                                ((Continuation) arrayList.get(i)).resumeWith(Unit.INSTANCE);
                            }
                            arrayList.clear();
                        }
                    }
                }
                RecomposerState recomposerState = this.recomposer;
                synchronized (recomposerState.stateLock) {
                    if (recomposerState.paused) {
                        recomposerState.paused = false;
                        // resumeLocked runs while the lock is held, but its returned continuation
                        // is resumed only after the lock is released.
                        pending = recomposerState.resumeLocked();
                    }
                }
                if (pending != null) {
                    ((PendingContinuationImpl) pending).resumeWith(Unit.INSTANCE);
                    break;
                }
                break;
            case ON_STOP:
                RecomposerState recomposerState2 = this.recomposer;
                synchronized (recomposerState2.stateLock) {
                    // Pausing only sets the flag; nothing is resumed and nothing is cancelled.
                    recomposerState2.paused = true;
                }
                break;
            case ON_DESTROY:
                this.recomposer.cancel();
                break;
            default:
                return;
        }
    }
}
