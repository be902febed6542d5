/*
 * Resumes the suspended analyze call. It stores the resumed value in result, sets the sign bit of
 * label, and calls owner.analyze_0E7RQCE again with 0L, null and this object. COROUTINE_SUSPENDED
 * is returned unchanged; any other value is wrapped in an Outcome.
 */
package unnamed;

import com.seltezo.control.data.network.EdmApi;

public final class AnalyzeContinuation extends BaseContinuation {

    // Values kept across suspension points of the analyze call.
    public long savedLong;
    public String savedString;
    public EdmApi savedApi;
    public Object result;
    public int label;
    public final EdmRepositoryImpl owner;

    public AnalyzeContinuation(EdmRepositoryImpl edmRepositoryImpl, SuspendContinuation continuation) {
        super(continuation);
        owner = edmRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = owner.analyze_0E7RQCE(0L, null, this);
        if (outcome == SuspendState.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Outcome(outcome);
    }
}
