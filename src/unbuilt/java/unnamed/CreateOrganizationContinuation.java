/*
 * Holds the suspended state of the repository's organization-creating call and resumes it when a
 * value arrives.
 */
package unnamed;

import com.seltezo.control.domain.Organization;

public final class CreateOrganizationContinuation extends ContinuationImpl {

    public Organization organization;
    public Organization savedOrganization;
    public Object result;
    public int resultFlags;
    public final com.seltezo.control.data.repo.OrganizationRepositoryImpl repository;

    public CreateOrganizationContinuation(com.seltezo.control.data.repo.OrganizationRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored and the sign bit is set before createOrganization is
        // re-entered with this continuation.
        this.resultFlags |= Integer.MIN_VALUE;
        Object createOrganization = repository.createOrganization_gIAlu_s(null, this);
        // The suspension marker is passed straight up so the caller stays suspended; any other
        // value is wrapped in Result.
        return createOrganization == CoroutineSingletons.COROUTINE_SUSPENDED ? createOrganization : new Result(createOrganization);
    }
}
