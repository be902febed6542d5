/*
 * Resume point for the repository's suspended status update. It stores the resumed value, sets the
 * sign bit of label and calls updateStatus_0E7RQCE again with itself. A finished result is wrapped
 * in a Result, and the suspension marker is returned as it is.
 */
package unnamed;

import com.seltezo.control.data.network.EdmApi;

public final class UpdateStatusContinuation extends ContinuationImpl {
    public Object result;
    public EdmApi api;
    public long documentId;
    public String status;
    public final EdmRepositoryImpl repository;
    public int label;

    public UpdateStatusContinuation(EdmRepositoryImpl edmRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = edmRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the next call as a resumption through this continuation rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        // The 0L and null are placeholders for this re-entry; the document id and status are held
        // in this continuation's own fields.
        Object updateStatus_0E7RQCE = this.repository.updateStatus_0E7RQCE(0L, null, this);
        if (updateStatus_0E7RQCE == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return updateStatus_0E7RQCE;
        }
        return new Result(updateStatus_0E7RQCE);
    }
}
