/*
 * Continuation that stores the resume state for SuspendCalls.perform.
 */
package unnamed;

public final class SuspendState extends ContinuationBase {
    public CallState state;
    public CallArgs args;
    public boolean flag;
    public Object result;
    public int stateBits;

    public SuspendState(ContinuationRef $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of stateBits before re-entering perform with this object and the
        // stored result.
        this.stateBits |= Integer.MIN_VALUE;
        return SuspendCalls.perform(null, false, null, this);
    }
}
