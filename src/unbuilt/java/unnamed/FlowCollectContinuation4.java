/*
 * Continuation used with SyncKt.awaitJobs. When resumed, it stores the result, sets the sign bit
 * of label and calls awaitJobs again with null and itself.
 */
package unnamed;

public final class FlowCollectContinuation4 extends pr0 {
    public CoroutineRunner flow;
    public Object result;
    public int label;

    public FlowCollectContinuation4(mr0 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SyncKt.awaitJobs(null, this);
    }
}
