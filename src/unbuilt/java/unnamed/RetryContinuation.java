/*
 * Stores the resumed value, flags label, then restarts startInputSession with itself, reporting
 * suspension.
 */
package unnamed;

public final class RetryContinuation extends ContinuationBase {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        // Sets only the top bit: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        TextInputSessions.startInputSession(null, null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }

    public RetryContinuation(ContinuationHandle completion) {
        super(completion);
    }
}
