/*
 * Chains waiting across a parent's child jobs: onFailure hangs a copy of itself on the next child,
 * and once no child is left the scheduler builds the final state from completion and value and
 * passes it to afterCompletion.
 */
package unnamed;

public final class CancelHandler extends JobOwnedCoroutine {
    public final CompletionCallback completion;
    public final ChildNode child;
    public final Object value;
    public final TaskScheduler scheduler;

    public CancelHandler(TaskScheduler scheduler, CompletionCallback completion, ChildNode child, Object value) {
        this.scheduler = scheduler;
        this.completion = completion;
        this.child = child;
        this.value = value;
    }

    @Override
    public final void onFailure(Throwable th) {
        ChildNode next = TaskScheduler.nextChild(this.child);
        TaskScheduler taskScheduler = this.scheduler;
        CompletionCallback completionCallback = this.completion;
        Object obj = this.value;
        if (next != null) {
            // Wait for the next child still running before finishing.
            do {
                // Any handle other than NoOpHandle ends this call and leaves the chain to the new
                // handler; NoOpHandle moves on to the following child.
                if (CompletionHandlers.register(next.childJob, false, new CancelHandler(taskScheduler, completionCallback, next, obj), 1) != NoOpHandle.INSTANCE) {
                    return;
                }
                next = TaskScheduler.nextChild(next);
            } while (next != null);
        }
        taskScheduler.afterCompletion(taskScheduler.finishState(completionCallback, obj));
    }
}
