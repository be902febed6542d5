/*
 * Suspension state for the repository's deleteOrganization_gIAlu_s: on resume it stores the
 * resumed value, sets label's top bit and calls that method again with itself.
 */
package unnamed;

import com.seltezo.control.data.repo.OrganizationRepositoryImpl;

public final class DeleteOrganizationContinuation extends ContinuationImpl {
    public int label;
    public final OrganizationRepositoryImpl outer;
    public Object result;
    public int tag;
    public OrganizationRepositoryImpl repository;

    public DeleteOrganizationContinuation(OrganizationRepositoryImpl organizationRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.outer = organizationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object deleteResult = this.outer.deleteOrganization_gIAlu_s(0, this);
        // The suspended marker passes through as is; any other outcome is wrapped in a Result.
        return deleteResult == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteResult : new Result(deleteResult);
    }
}
