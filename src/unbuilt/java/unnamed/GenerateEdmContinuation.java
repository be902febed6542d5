/*
 * Resumption object for a suspending generate call on EdmRepositoryImpl: it keeps the repository
 * and, when resumed, re-enters generate_gIAlu_s with itself as the continuation.
 */
package unnamed;

import com.seltezo.control.data.network.EdmApi;
import com.seltezo.control.data.network.EdmGenerateRequestDto;

public final class GenerateEdmContinuation extends ResumableContinuation {
    public EdmGenerateRequestDto request;
    public EdmApi api;
    public Object result;
    public int stateFlags;
    public final EdmRepositoryImpl generator;

    public GenerateEdmContinuation(EdmRepositoryImpl edmRepositoryImpl, CoroutineContinuation continuation) {
        super(continuation);
        this.generator = edmRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the top bit of stateFlags before re-entering, leaving the lower bits unchanged.
        stateFlags |= Integer.MIN_VALUE;
        Object objGenerate_gIAlu = this.generator.generate_gIAlu_s(null, this);
        // A suspension marker is returned as is; any other outcome is wrapped in a ResultWrapper.
        return objGenerate_gIAlu == CoroutineMarkers.COROUTINE_SUSPENDED ? objGenerate_gIAlu : new ResultWrapper(objGenerate_gIAlu);
    }
}
