/*
 * Suspension frame for the repository's message send: its fields keep values across a suspend, and
 * invokeSuspend re-enters sendMessage_BWLJW6A with this frame.
 */
package unnamed;

import com.seltezo.control.data.network.ChatApi;

import javax.crypto.spec.SecretKeySpec;

public final class SendMessageContinuation extends ContinuationFrame {
    public int savedArgument;
    public int savedFlag;
    public String savedText;
    public Long savedLong;
    public SecretKeySpec secretKey;
    public String savedString;
    public ChatApi chatApi;
    public Object result;
    public int label;
    public final ChatRepositoryImpl repository;

    public SendMessageContinuation(ChatRepositoryImpl chatRepositoryImpl, CoroutineContinuation continuation) {
        super(continuation);
        this.repository = chatRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, while 0 and nulls go in as the other arguments because this
        // frame carries the saved state.
        this.label |= Integer.MIN_VALUE;
        Object sendResult = this.repository.sendMessage_BWLJW6A(0, null, null, this);
        // The suspended marker is passed through unchanged; any other return value is wrapped in a
        // ResultBox.
        return sendResult == SuspendMarker.COROUTINE_SUSPENDED ? sendResult : new ResultBox(sendResult);
    }
}
