/*
 * Holds the state needed to resume a suspended collect over flow.
 */
package unnamed;

import java.util.Iterator;

public final class CollectContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector2 collector;
    public Iterator iterator;
    public final zl1 flow;

    public CollectContinuation3(zl1 flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // result keeps the resumed value, and the top bit of label is set while its lower 31 bits
        // stay as they were. flow.collect is then re-entered with a null collector and this
        // object, and its return value is passed straight back.
        this.label |= 0x80000000;
        return this.flow.collect(null, this);
    }
}
