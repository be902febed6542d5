/*
 * Coroutine base whose job is held in jobHolder. That field must be set before dispose, getParent
 * or toString run, because getJob throws while it is null. dispose removes this object from the
 * job. isActive always answers true and getCancellationCause always answers null.
 */
package unnamed;

public abstract class JobOwnedCoroutine extends AbstractCoroutine implements ErrorListener, Disposable, Cancellable {
    public TaskScheduler jobHolder;

    @Override
    public final void dispose() {
        getJob().removeTask(this);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final CancellationCause getCancellationCause() {
        return null;
    }

    public ParentJob getParent() {
        return getJob();
    }

    public final TaskScheduler getJob() {
        TaskScheduler jh = this.jobHolder;
        if (jh != null) {
            return jh;
        }
        Objects2.throwUninitialized("job");
        throw null;
    }

    @Override
    public final String toString() {
        String s = getClass().getSimpleName();
        String obj = HexFormat.hexHash(this);
        String obj2 = HexFormat.hexHash(getJob());
        // Yields the simple class name, this object's hex hash and the job's hex hash, as
        // Name@<hash>[job@<hash>].
        return s + "@" + obj + "[job@" + obj2 + "]";
    }
}
