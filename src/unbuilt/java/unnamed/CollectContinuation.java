/*
 * Holds the state for resuming a suspended emit on a ValueCollector and, when resumed, stores the
 * result and calls emit again with itself.
 */
package unnamed;

/**
 * Continuation for the suspending {@link ValueCollector#emit} call.
 */
public final class CollectContinuation extends ContinuationImpl {

    public final ValueCollector collector;
    public Object result;
    public int label;

    public CollectContinuation(ValueCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption for emit's state machine.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
