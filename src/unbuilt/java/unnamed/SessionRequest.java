/*
 * Holds a start index, an end index, a header map, a callback and a session, exposed through the
 * qt2 methods. Note that a returns the end index and b the start index. d passes the session's S
 * value to the callback, and e always returns null.
 */
package unnamed;

import java.util.Map;

public final class SessionRequest implements qt2 {
    public final Function1 callback;
    public final int endIndex;
    public final Map headers;
    public final mq2 session;
    public final int startIndex;

    public SessionRequest(
            int startIndex,
            int endIndex,
            Map headers,
            Function1 callback,
            mq2 session
    ) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.headers = headers;
        this.callback = callback;
        this.session = session;
    }

    @Override
    public final int a() {
        return this.endIndex;
    }

    @Override
    public final int b() {
        return this.startIndex;
    }

    @Override
    public final Map c() {
        return this.headers;
    }

    @Override
    public final void d() {
        nq2 state = this.session.S;
        this.callback.invoke(state);
    }

    @Override
    public final Function1 e() {
        return null;
    }
}
