/*
 * Continuation for ChatNotifier.notifyNewMessages: each resumption stores the result, flags the
 * label as resuming, and re-enters that method with itself.
 */
package unnamed;

import com.seltezo.control.domain.ChatMessage;

public final class ChatMessageContinuation extends ContinuationImpl {
    public int firstInt;
    public int secondInt;
    public String firstText;
    public String secondText;
    public Object spilledObject;
    public ChatMessage message;
    public long spilledLong;
    public Object result;
    public int label;
    public final ChatNotifier notifier;

    public ChatMessageContinuation(ChatNotifier chatNotifier, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.notifier = chatNotifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resumption, per the Kotlin coroutine convention.
        this.label |= 0x80000000;
        return this.notifier.notifyNewMessages(0, null, null, this);
    }
}
