/*
 * Holds the suspended state of a call made through a CallOwner and resumes it by re-entering
 * owner.call with itself as the continuation.
 */
package unnamed;

public final class CallContinuation extends ContinuationImpl {
    public SaltMutex target;
    public boolean completed;
    public Object result;
    public int resultFlags;
    public final CallOwner owner;

    public CallContinuation(CallOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added to any flags already held before re-entry.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.call(null, this);
    }
}
