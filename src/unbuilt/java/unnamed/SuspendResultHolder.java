/*
 * One-shot handoff between a suspending caller and a resumer, with state and
 * jobCancellationHandler changed only by compare-and-swap or get-and-set through Unsafe offsets.
 * The first side to arrive leaves its value in state: trySuspend parks a Continuation, and
 * resumeWith parks the result, or the bare Throwable for a failure. The second side takes that
 * value out and sets state back to null. After suspending, a handler is installed for the
 * continuation's job; resumeWithException and resumeAndDispose take it out and dispose it after
 * resuming.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

/**
 * Continuation that holds either the waiting continuation or the result, and disposes its job
 * cancellation handler once resumed.
 */
@SuppressWarnings("unchecked")
public final class SuspendResultHolder implements Continuation {

    /**
     * While state is null or holds a result, or when the continuation reports no context,
     * Dispatchers2.EMPTY is returned.
     */
    @Override
    public final ExecutionContext getContext() {
        Object cont = state;
        Continuation continuation;
        if (cont instanceof Continuation) {
            continuation = (Continuation) cont;
        } else {
            continuation = null;
        }
        if (continuation != null) {
            ExecutionContext context = continuation.getContext();
            if (context != null) {
                return context;
            }
        }
        return Dispatchers2.EMPTY;
    }

    // Initial state is null, then becomes a waiting Continuation or the result
    private volatile Object state = null;

    /**
     * With nothing waiting, resumeWith(v) stores v, and a later trySuspend returns v at once. With
     * a continuation waiting, state returns to null and that continuation is resumed with the
     * original result object. A resume that finds a stored result is ignored.
     */
    @Override
    public final void resumeWith(Object result) {
        retry:
        while (true) {
            Object cur = this.state;
            Throwable failure;
            Object update;
            if (cur == null) {
                failure = Result.exceptionOrNull(result);
                if (failure == null) {
                    ResultUtils.throwOnFailure(result);
                    update = result;
                } else {
                    update = failure;
                }
            } else {
                // already holds a result
                if (!(cur instanceof Continuation)) {
                    return;
                }
                failure = null;
                update = failure;
            }
            while (true) {
                Unsafe unsafe = UnsafeAccess.UNSAFE;
                long offset = stateOffset;
                // After a failed swap the same swap is retried only while state still equals cur;
                // if another thread changed it, the whole decision restarts from the new value.
                if (unsafe.compareAndSwapObject(this, offset, cur, update)) {
                    if (cur instanceof Continuation) {
                        ((Continuation) cur).resumeWith(result);
                        return;
                    }
                    break;
                }
                if (unsafe.getObjectVolatile(this, offset) != cur) {
                    continue retry;
                }
            }
            return;
        }
    }

    public final void resumeWithException(Throwable exception) {
        this.resumeWith(new Failure(exception));
        // getAndSet lets only one caller obtain and dispose a given handler, even when
        // installCancellationHandler or removeHandler run at the same time.
        CancellationHandler handler = (CancellationHandler) UnsafeAccess.UNSAFE.getAndSetObject(this, handlerOffset, null);
        if (handler != null) {
            handler.dispose();
        }
    }

    public final void resumeAndDispose(Boolean result) {
        this.resumeWith(result);
        CancellationHandler handler = (CancellationHandler) UnsafeAccess.UNSAFE.getAndSetObject(this, handlerOffset, null);
        if (handler != null) {
            handler.dispose();
        }
    }

    // Returns result or COROUTINE_SUSPENDED
    public final Object trySuspend(Continuation continuation) {
        // On null, the continuation is parked and COROUTINE_SUSPENDED is returned; a lost race
        // loops back to read the result that arrived meanwhile. Otherwise the stored value is
        // swapped for null and returned, or thrown if it is a Throwable.
        try {
            while (true) {
                Object cur = this.state;
                if (cur == null) {
                    while (true) {
                        Unsafe unsafe = UnsafeAccess.UNSAFE;
                        long offset = stateOffset;
                        if (unsafe.compareAndSwapObject(this, offset, null, continuation)) {
                            installCancellationHandler(continuation.getContext());
                            return CoroutineSingletons.COROUTINE_SUSPENDED;
                        }
                        if (unsafe.getObjectVolatile(this, offset) != null) {
                            break;
                        }
                    }
                } else {
                    Unsafe unsafe;
                    long offset;
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        offset = stateOffset;
                        if (unsafe.compareAndSwapObject(this, offset, cur, null)) {
                            if (cur instanceof Throwable) {
                                throw (Throwable) cur;
                            }
                            return cur;
                        }
                    } while (unsafe.getObjectVolatile(this, offset) == cur);
                }
            }
        } catch (Throwable thrown) {
            // A stored failure reaches the caller unchanged, in its original type.
            throw rethrow(thrown);
        }
    }

    /**
     * If the current handler already covers this job, nothing changes. A different non-null job
     * gets a new handler, and the replaced handler is disposed. With no job in the context, the
     * current handler is removed and disposed.
     */
    public final void installCancellationHandler(ExecutionContext context) {
        JobHandle job = (JobHandle) context.get(AlignmentSpec.JOB_KEY);
        CancellationHandler cur = (CancellationHandler) this.jobCancellationHandler;
        if ((cur != null ? cur.job : null) != job) {
            if (job != null) {
                CancellationHandler newDisposableHandle = new CancellationHandler(this, job);
                while (true) {
                    Object cur1 = this.jobCancellationHandler;
                    CancellationHandler installed = (CancellationHandler) cur1;
                    // If another thread installed a handler for this job first, the new handler is
                    // disposed on exit instead of being installed.
                    if (installed != null && installed.job == job) {
                        break;
                    }
                    Unsafe unsafe;
                    long offset;
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        offset = handlerOffset;
                        if (unsafe.compareAndSwapObject(this, offset, cur1, newDisposableHandle)) {
                            if (installed != null) {
                                installed.dispose();
                            }
                            return;
                        }
                    } while (unsafe.getObjectVolatile(this, offset) == cur1);
                }
                newDisposableHandle.dispose();
                return;
            }
            // no job: uninstall the current handler
            CancellationHandler oldHandler = (CancellationHandler) UnsafeAccess.UNSAFE.getAndSetObject(this, handlerOffset, null);
            if (oldHandler != null) {
                oldHandler.dispose();
                return;
            }
        }
    }

    public final void resumeWithExceptionIfJob(JobHandle job, Throwable throwable) {
        while (true) {
            Object oldComp = this.state;
            if (!(oldComp instanceof Continuation))
                return;
            Continuation cont = (Continuation) oldComp;
            // Only a waiter whose context carries this exact job is failed; a stored result or
            // another job's waiter is left alone. The swap to null means it is resumed once.
            if (cont.getContext().get(AlignmentSpec.JOB_KEY) != job) {
                return;
            }
            Unsafe unsafe;
            long offset;
            do {
                unsafe = UnsafeAccess.UNSAFE;
                offset = stateOffset;
                if (unsafe.compareAndSwapObject(this, offset, oldComp, null)) {
                    cont.resumeWith(ResultUtils.createFailure(throwable));
                    return;
                }
            } while (unsafe.getObjectVolatile(this, offset) == oldComp);
        }
    }

    public final void removeHandler(CancellationHandler handler) {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = handlerOffset;
            // Remove the handler only if it was not already replaced
            if (unsafe.compareAndSwapObject(this, offset, handler, null) || unsafe.getObjectVolatile(this, offset) != handler) {
                return;
            }
        }
    }

    private volatile Object jobCancellationHandler = null;

    public static final AtomicReferenceFieldUpdater stateUpdater;
    public static final long stateOffset;

    public static final AtomicReferenceFieldUpdater handlerUpdater;
    public static final long handlerOffset;

    static {
        try {
            stateUpdater = AtomicReferenceFieldUpdater.newUpdater(SuspendResultHolder.class, Object.class, "state");
            stateOffset = UnsafeAccess.UNSAFE.objectFieldOffset(SuspendResultHolder.class.getDeclaredField("state"));
            handlerUpdater = AtomicReferenceFieldUpdater.newUpdater(SuspendResultHolder.class, Object.class, "jobCancellationHandler");
            handlerOffset = UnsafeAccess.UNSAFE.objectFieldOffset(SuspendResultHolder.class.getDeclaredField("jobCancellationHandler"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The generic cast lets a checked Throwable escape without a throws clause. The method never
     * returns; its return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
