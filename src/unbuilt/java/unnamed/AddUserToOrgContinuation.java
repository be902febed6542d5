/*
 * Continuation that resumes a suspended addUserToOrganization_BWLJW6A call on its repository. It
 * saves the incoming result, sets the sign bit of stateBits, and calls the method again with zero
 * and null placeholders plus itself.
 */
package unnamed;

import com.seltezo.control.data.repo.OrganizationRepositoryImpl;

public final class AddUserToOrgContinuation extends ContinuationImpl {
    public final OrganizationRepositoryImpl owner;
    public int stateBits;
    public int resultLabel;
    public String organizationId;
    public OrganizationRepositoryImpl repository;
    public Object result;
    public int stateLabel;

    public AddUserToOrgContinuation(OrganizationRepositoryImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        Object invoked = this.owner.addUserToOrganization_BWLJW6A(0, 0, null, this);
        // A suspension marker is passed through unchanged; any other value is boxed in a Result.
        return invoked == CoroutineSingletons.COROUTINE_SUSPENDED ? invoked : new Result(invoked);
    }
}
