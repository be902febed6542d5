/*
 * A continuation frame for a suspending call. It keeps working values in public fields and, when
 * resumed, stores the result and re-enters ContextSwitcher.resumeWith with itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {
    public boolean dispatched;
    public Object result;
    public Scope scope;
    public int labelState;
    public ValueCallback callback;
    public boolean completed;

    public SuspendContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sets the top bit of labelState and keeps the lower bits.
        this.labelState |= Integer.MIN_VALUE;
        return ContextSwitcher.resumeWith(this, null, null, false, false);
    }
}
