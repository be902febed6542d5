/*
 * Continuation state for collecting a MappedFlow; on resume it stores the result, sets the top bit
 * of label and calls collect again with itself.
 */
package unnamed;

public final class FlowCollectContinuation2 extends ContinuationImpl {
    public Object result;
    public DocumentSyncFlow second;
    public final MappedFlow flow;
    public int label;

    public FlowCollectContinuation2(MappedFlow derived, Continuation continuation) {
        super(continuation);
        flow = derived;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return flow.collect(null, this);
    }
}
