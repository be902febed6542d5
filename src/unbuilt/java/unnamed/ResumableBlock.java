/*
 * Single-use resumable step that invokes a stored block once and then accepts one resume. label
 * tracks progress: 0 means not started, 1 means the block was invoked, and 2 means completed. Any
 * call in another state throws an illegal-state error.
 */
package unnamed;

public final class ResumableBlock extends SuspendLambdaBase {
    public int label;
    public final TwoArgCallback block;
    public final Continuation receiverContinuation;

    public ResumableBlock(Continuation continuation, Continuation continuation2, TwoArgCallback block) {
        super(continuation);
        this.block = block;
        this.receiverContinuation = continuation2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                // On resume the label moves to 2 before the result is checked, so a failing result
                // still leaves this block completed.
                this.label = 2;
                ResultChecks.throwOnFailure(obj);
                return obj;
            }
            Preconditions.throwIllegalState("This coroutine had already completed");
            return null;
        }
        // The label is advanced before the block runs, so re-entry during the call takes the
        // resume path.
        this.label = 1;
        ResultChecks.throwOnFailure(obj);
        TwoArgCallback callback = this.block;
        // The block receives the stored continuation together with this object, and its return
        // value is passed straight back.
        return callback.invoke(this.receiverContinuation, this);
    }
}
