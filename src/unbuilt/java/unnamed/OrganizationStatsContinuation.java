/*
 * Continuation that resumes a suspended getOrganizationStats_gIAlu_s call on the repository,
 * storing the resumed value and handing itself back into that call.
 */
package unnamed;

import com.seltezo.control.data.repo.OrganizationRepository2;

public final class OrganizationStatsContinuation extends ContinuationImpl {

    public final OrganizationRepository2 repository;

    public int label;

    public Object result;

    public OrganizationRepository2 savedRepository;

    public int tempLimit;

    public OrganizationStatsContinuation(OrganizationRepository2 organizationRepository, Continuation continuation) {
        super(continuation);
        this.repository = organizationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before the call is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        // Passes 0 and this continuation; a suspension marker is returned unchanged, any other
        // value is wrapped in a Result.
        Object organizationStats = this.repository.getOrganizationStats_gIAlu_s(0, this);
        if (organizationStats == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return organizationStats;
        }
        return new Result(organizationStats);
    }
}
