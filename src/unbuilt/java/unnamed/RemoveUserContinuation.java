/*
 * Resumption object for removeUser_0E7RQCE; on resume it calls that method again on the saved
 * repository.
 */
package unnamed;

import com.seltezo.control.data.repo.OrganizationRepository2;

public final class RemoveUserContinuation extends ContinuationBase {

    public final OrganizationRepository2 repository;
    public Object result;
    public int label;
    public OrganizationRepository2 savedRepository;
    public int savedIndex;
    public int savedCount;

    public RemoveUserContinuation(OrganizationRepository2 repository, ContinuationHandle completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the called method that this continuation is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.removeUser_0E7RQCE(0, 0, this);
        // A suspended call returns the marker as is; any other outcome is wrapped in a CallResult.
        if (outcome == SuspendMarkers.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new CallResult(outcome);
    }
}
