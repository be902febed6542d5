/*
 * Continuation passed to DragController.execute: invokeSuspend saves the resumed value in result,
 * then calls execute again with null arguments and itself.
 */
package unnamed;

public final class CallContinuation2 extends pr0 {
    public DragController continuationOwner;
    public Object result;
    public int label;
    public final DragController invoker;

    public CallContinuation2(DragController dragController, pr0 continuationImpl) {
        super(continuationImpl);
        this.invoker = dragController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.invoker.execute(null, null, null, this);
    }
}
