/*
 * Holds the resume state for EdmRepositoryImpl.deleteDocument_gIAlu_s and calls that method again
 * when resumed.
 */
package unnamed;

import com.seltezo.control.data.network.EdmApi;

public final class DeleteDocumentContinuation extends pr0
{
    public final EdmRepositoryImpl repository;
    public int label;
    public EdmApi api;
    public Object result;
    public long timestamp;

    public DeleteDocumentContinuation(EdmRepositoryImpl repositoryImpl, mr0 continuation)
    {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object value)
    {
        this.result = value;
        // Sets the sign bit of label before calling deleteDocument_gIAlu_s again with this object.
        // A COROUTINE_SUSPENDED result is passed up unchanged, and any other result is wrapped in
        // dz3.
        this.label |= Integer.MIN_VALUE;
        Object res = this.repository.deleteDocument_gIAlu_s(0L, this);
        return res == it0.COROUTINE_SUSPENDED ? res : new dz3(res);
    }

}
