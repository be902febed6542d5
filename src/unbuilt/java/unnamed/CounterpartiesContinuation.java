/*
 * Resumption object for a suspending repository call: it keeps the resumed result and calls the
 * repository method again with itself, so that method continues where it stopped.
 */
package unnamed;

import com.seltezo.control.data.repo.OrganizationRepositoryImpl;

public final class CounterpartiesContinuation extends ContinuationImpl {
    public final OrganizationRepositoryImpl repository;

    public Object result;

    public Exception savedException;

    public int savedIndex;

    public int label;

    public CounterpartiesContinuation(OrganizationRepositoryImpl organizationRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = organizationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells the called method that this continuation is being
        // resumed rather than newly created.
        this.label |= Integer.MIN_VALUE;
        Object counterparties_gIAlu_s = this.repository.getCounterparties_gIAlu_s(0, this);
        if (counterparties_gIAlu_s == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return counterparties_gIAlu_s;
        }
        return new Result(counterparties_gIAlu_s);
    }
}
