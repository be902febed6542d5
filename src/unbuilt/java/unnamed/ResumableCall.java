/*
 * Continuation that re-enters its DragController's invoke with two nulls and itself, after saving
 * the resumed value and setting the sign bit of stateBits.
 */
package unnamed;

public final class ResumableCall extends ContinuationImpl {
    public final DragController invoker;
    public int stateBits;
    public Object lastResult;
    public DragController delegate;

    public ResumableCall(DragController controller, ContinuationImpl continuation) {
        super(continuation);
        this.invoker = controller;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.lastResult = o;
        this.stateBits |= Integer.MIN_VALUE;
        return this.invoker.invoke(null, null, this);
    }
}
