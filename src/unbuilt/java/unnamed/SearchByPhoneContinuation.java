/*
 * Keeps the saved state of a suspended searchByPhone_gIAlu_s call on the owner. invokeSuspend
 * stores the resumed value, flags the label, and calls the owner method again with null and this
 * continuation. It returns the suspend marker unchanged and wraps any other outcome in Result.
 */
package unnamed;

import com.seltezo.control.data.network.ChatApi;

public final class SearchByPhoneContinuation extends ContinuationImpl {
    public String phone;
    public ChatApi repository;
    public Object result;
    public int label;
    public final ChatRepositoryImpl owner;

    public SearchByPhoneContinuation(ChatRepositoryImpl owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.searchByPhone_gIAlu_s(null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
