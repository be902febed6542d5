/*
 * Resume frame for OrganizationRepositoryImpl.deleteCounterparty_gIAlu_s, keeping the id,
 * repository, label and last outcome between suspensions.
 */
package unnamed;

import com.seltezo.control.data.repo.OrganizationRepositoryImpl;

public final class DeleteCounterpartyContinuation extends ContinuationImpl {
    public int counterpartyId;
    public OrganizationRepositoryImpl savedRepository;
    public int label;
    public Object result;
    public final OrganizationRepositoryImpl repository;

    public DeleteCounterpartyContinuation(OrganizationRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting the sign bit tells the repository method that this frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object deleted = this.repository.deleteCounterparty_gIAlu_s(0, this);
        // The suspend marker passes through; any other value is wrapped in a Result.
        return deleted == CoroutineSingletons.COROUTINE_SUSPENDED ? deleted : new Result(deleted);
    }
}
