/*
 * On resumption this continuation stores the result, sets the sign bit of label while keeping its
 * lower bits, and calls back into owner.delegateChainSingle with 0L and itself.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
    public final ChainedScope owner;
    public Object result;
    public int label;

    public SuspendContinuation3(ChainedScope wrapper, ContinuationBase continuation) {
        super(continuation);
        this.owner = wrapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.delegateChainSingle(0L, this);
    }
}
