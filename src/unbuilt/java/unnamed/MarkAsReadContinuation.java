/*
 * Holds the suspended state of the chat repository's mark-as-read call and re-enters that call
 * when it resumes.
 */
package unnamed;

import com.seltezo.control.data.network.ChatApi;

public final class MarkAsReadContinuation extends ContinuationImpl {

    public int spilledInt;
    public ChatApi chatApi;
    public Object result;
    public int resultFlags;
    public final ChatRepositoryImpl repository;

    public MarkAsReadContinuation(ChatRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added to any flags already held.
        this.resultFlags |= Integer.MIN_VALUE;
        Object markedRead = repository.markAsRead_gIAlu_s(0, this);
        // The suspension marker is returned as it is; a finished value is wrapped in Result.
        return markedRead == CoroutineSingletons.COROUTINE_SUSPENDED ? markedRead : new Result(markedRead);
    }
}
