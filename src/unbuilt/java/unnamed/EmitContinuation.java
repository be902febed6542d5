/*
 * Continuation for ContentTransformFlow.emit: it stores the resumed result and a label, and
 * re-enters emit with itself when resumed.
 */
package unnamed;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public EmitPayload payload;
    public final ContentTransformFlow flow;

    public EmitContinuation(ContentTransformFlow contentTransformFlow, Continuation continuation) {
        super(continuation);
        this.flow = contentTransformFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before emit is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
