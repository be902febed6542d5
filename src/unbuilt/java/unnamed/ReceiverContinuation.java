/*
 * Continuation used with kd6.a. When resumed, it saves the value, sets the top bit of label and
 * calls kd6.a again with two nulls and itself.
 */
package unnamed;

public final class ReceiverContinuation extends pr0 {
    public ActionCallback flow;
    public Object result;
    public int label;

    public ReceiverContinuation(mr0 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return kd6.a(null, null, this);
    }
}
