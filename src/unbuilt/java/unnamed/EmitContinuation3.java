/*
 * Continuation that resumes a suspended emit on its FlowCollector. It saves the result, sets the
 * sign bit of stateBits, then calls emit again with null and itself and returns that call's
 * result.
 */
package unnamed;

public final class EmitContinuation3 extends ContinuationImpl {
    public final FlowCollector emitter;
    public int stateBits;
    public Object result;

    public EmitContinuation3(FlowCollector emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
