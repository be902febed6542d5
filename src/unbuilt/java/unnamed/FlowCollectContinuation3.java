/*
 * Continuation that stores the resumed value, sets the sign bit of label, then calls
 * collector.emit again with null and itself as the continuation.
 */
package unnamed;

public final class FlowCollectContinuation3 extends ContinuationImpl {
    public final FlowCollector collector;

    public Object result;

    public int label;



    public FlowCollectContinuation3(
            FlowCollector collector,
            Continuation completion
    ) {
        super(completion);
        this.collector = collector;
    }

    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
