/*
 * Resumable frame for a suspend body: it stores the resume value and marks the label before
 * handing itself back to the body's resume method.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationImpl {
    public final SuspendBody frame;
    public SuspendBody delegate;
    public LocalState localState;
    public Object result;
    public int label;

    public SuspendContinuation5(SuspendBody suspendBody, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.frame = suspendBody;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so label 2
        // becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.frame.resume(this);
    }
}
