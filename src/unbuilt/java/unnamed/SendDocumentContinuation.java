package unnamed;

import com.seltezo.control.data.network.EdmApi;
import com.seltezo.control.data.network.EdmSendRequestDto;

/**
 * Keeps the locals of EdmRepositoryImpl.sendDocument_0E7RQCE across suspension; invokeSuspend
 * stores the resumed value, sets state's sign bit, and calls the method again with this frame.
 */
public final class SendDocumentContinuation extends ContinuationImpl {
    public long timestamp;
    public EdmSendRequestDto request;
    public EdmApi api;
    public Object result;
    public int state;
    public final EdmRepositoryImpl outer;

    public SendDocumentContinuation(EdmRepositoryImpl repo, Continuation cont) {
        super(cont);
        this.outer = repo;
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        this.result = arg0;
        this.state = this.state | Integer.MIN_VALUE;
        Object res = this.outer.sendDocument_0E7RQCE(0L, null, this);
        // The suspension marker is returned unchanged, and any other result is wrapped in Result.
        return res == CoroutineSingletons.COROUTINE_SUSPENDED ? res : new Result(res);
    }
}
