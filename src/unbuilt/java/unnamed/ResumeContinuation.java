/*
 * Continuation frame that records the resumed result and re-enters its SuspendOwner's resume with
 * itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl {
    public Object extra;
    public Object pending;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public ResumeContinuation(SuspendOwner suspendOwner, Continuation continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit while keeping the low bits, so label 2 becomes 0x80000002 before
        // owner.resume(null, this) runs.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
