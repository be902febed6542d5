/*
 * Resume point for the repository's suspended contacts call. invokeSuspend stores the resumed
 * value, sets the sign bit of label and calls getContacts_gIAlu_s again, passing itself. On
 * completion the raw result is wrapped in a Result; while the call is still suspended the marker
 * is returned unwrapped.
 */
package unnamed;

import com.seltezo.control.data.network.ChatApi;

import java.util.List;

public final class ContactsContinuation extends ContinuationImpl {
    public List contacts;
    public ChatApi api;
    public Object result;
    public int label;
    public final ChatRepositoryImpl repository;

    public ContactsContinuation(ChatRepositoryImpl chatRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = chatRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the next call as a resumption through this continuation
        // rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        // The null argument is not used on resumption; the state that call needs is kept in this
        // continuation's fields.
        Object contacts_gIAlu_s = this.repository.getContacts_gIAlu_s(null, this);
        if (contacts_gIAlu_s == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return contacts_gIAlu_s;
        }
        return new Result(contacts_gIAlu_s);
    }
}
