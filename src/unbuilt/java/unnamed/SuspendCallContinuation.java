/*
 * Continuation that resumes owner.execute. It stores the resumed value, sets the sign bit of
 * stateBits, then calls execute with null and itself and returns whatever that call returns.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationImpl {
    public final SuspendCallOwner owner;
    public SaltMutex outcome;
    public Object value;
    public Object result;
    public int stateBits;

    public SuspendCallContinuation(SuspendCallOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
