/*
 * Executes one HTTP call on the current worker thread and reports the outcome through onResponse
 * or onFailure, never both. The thread is renamed for the call and its old name is restored
 * afterward. The client's dispatcher is told the call finished on every path, including when an
 * error is rethrown.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncCall implements Runnable {
    public final HttpCall call;
    public final HttpCallback callback;
    public volatile AtomicInteger counter;

    public AsyncCall(HttpCall call, HttpCallback callback) {
        this.call = call;
        this.callback = callback;
        this.counter = new AtomicInteger(0);
    }

    @Override
    public final void run() {
        String threadName = "OkHttp ".concat(call.request.url.toLogString());
        Thread thread = Thread.currentThread();
        String previousName = thread.getName();
        thread.setName(threadName);
        try {
            call.timeout.enter();
            boolean signalledCallback = false;
            try {
                HttpResponse response = call.getResponse();
                // Set before onResponse, so an exception thrown by the callback itself is not
                // reported a second time as a call failure.
                signalledCallback = true;
                callback.onResponse(call, response);
            } catch (Throwable t) {
                if (t instanceof IOException) {
                    IOException e = (IOException) t;
                    if (signalledCallback) {
                        PlatformLog.log(4, "Callback failure for ".concat(HttpCall.toLoggableString(call)), e);
                    } else {
                        callback.onFailure(call, e);
                    }
                } else {
                    // Non-IO errors cancel the call, then report a wrapped IOException with the
                    // original suppressed if no callback has run yet, and then propagate.
                    call.cancel();
                    if (!signalledCallback) {
                        IOException canceled = new IOException("canceled due to " + t);
                        ExceptionUtils.addSuppressed(canceled, t);
                        callback.onFailure(call, canceled);
                    }
                    throw rethrow(t);
                }
            } finally {
                // Runs on success, on failure and on rethrow, so the dispatcher hears about every
                // finished call.
                call.client.dispatcher.finished(this);
            }
        } finally {
            thread.setName(previousName);
        }
    }

    // Пробрасывает исключение, не объявляя его в сигнатуре метода.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original throwable leaves unchanged,
        // whether it is checked or not.
        throw (T) thrown;
    }
}
