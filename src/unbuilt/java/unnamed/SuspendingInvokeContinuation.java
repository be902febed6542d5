/*
 * Resumption object that, on each resume, stores the incoming result, sets the top bit of label
 * and calls ContextSwitcher.withContext again with two nulls and itself, returning that call's
 * result.
 */
package unnamed;

public final class SuspendingInvokeContinuation extends pr0 {
    public ResultHolder scope;
    public StateHelper helper;
    public Object resultValue;
    public int label;

    public SuspendingInvokeContinuation(mr0 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultValue = $result;
        this.label |= Integer.MIN_VALUE;
        return ContextSwitcher.withContext(null, null, this);
    }
}
