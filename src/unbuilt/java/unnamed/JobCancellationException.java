/*
 * Cancellation exception that records the job it belongs to and is cheap to create. It captures no
 * stack trace, compares by message, job and cause, and adds the job to its string form.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException implements CopyableThrowable {
    /**
     * Marked transient, so Java serialization leaves the job out.
     */
    public final transient TaskScheduler job;

    public JobCancellationException(String message, Throwable cause, TaskScheduler taskScheduler) {
        super(message);
        this.job = taskScheduler;
        // The cause is attached only when it is non-null.
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final Throwable createCopy() {
        // Returns null instead of a copy.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof JobCancellationException) {
                JobCancellationException other = (JobCancellationException) obj;
                // Message, job and cause must all match, so two instances created separately with
                // the same values are equal.
                if (Objects2.a(other.getMessage(), getMessage()) && Objects2.a(other.job, this.job) && Objects2.a(other.getCause(), getCause())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Stores an empty trace instead of walking the stack, which keeps construction cheap.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final int hashCode() {
        String message = getMessage();
        // Combines the same three values equals compares: (job hash + message hash × 31) × 31,
        // plus the cause's hash or 0 when there is no cause.
        int hashCode = (this.job.hashCode() + (message.hashCode() * 31)) * 31;
        Throwable cause = getCause();
        return hashCode + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + this.job;
    }
}
