/*
 * Continuation wrapper tied to an awaited job; when the job's state records a failure, that
 * failure is reported as the root cause.
 */
package unnamed;

public final class AwaitContinuation extends ContinuationRef {
    public final TaskScheduler job;

    public AwaitContinuation(Continuation value, TaskScheduler task) {
        super(1, value);
        this.job = task;
    }

    @Override
    public final String getName() {
        return "AwaitContinuation";
    }

    // Prefers the failure recorded in the awaited job's state over the given task's failure
    @Override
    public final Throwable getRootCause(TaskScheduler task) {
        // The state is read once, so both checks see the same snapshot. A CompletionCallback with
        // a null error falls through to the ErrorState check and then to the task's own failure.
        Object state = this.job.getState();
        if (state instanceof CompletionCallback) {
            Throwable error = ((CompletionCallback) state).getError();
            if (error != null) {
                return error;
            }
        }
        if (state instanceof ErrorState) {
            return ((ErrorState) state).error;
        }
        return task.getFailure();
    }
}
