/*
 * Resume frame for ChatRepositoryImpl.removeChatSession: it stores the incoming outcome, sets
 * label's sign bit and re-enters that method with itself, returning its value unchanged.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChatRepositoryImpl repository;

    public SuspendStateMachine(ChatRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.repository.removeChatSession(this);
    }
}
