/*
 * Continuation that records a result and re-enters runSuppressingCancellation with itself.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // Only the high bit of label is set; the lower bits are kept as they were.
        this.label |= Integer.MIN_VALUE;
        return ViewUtilsKt.runSuppressingCancellation(null, null, this);
    }

    public SuspendContinuation4(final Continuation continuation) {
        super(continuation);
    }
}
