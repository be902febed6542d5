/*
 * Forwards each log event or throwable to a delegate and then shuts down the executor, even when
 * the delegate throws.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownAfterCallback extends Slf4jBridge {

    public final Slf4jBridge delegate;

    public final ThreadPoolExecutor executor;

    public ShutdownAfterCallback(Slf4jBridge delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override // unnamed.Slf4jBridge
    public final void logEvent(LogEvent logEvent) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.logEvent(logEvent);
        } finally {
            // ThreadPoolExecutor.shutdown stops new tasks from being accepted but lets already
            // submitted ones finish, and calling it again has no further effect.
            threadPoolExecutor.shutdown();
        }
    }

    @Override // unnamed.Slf4jBridge
    public final void logThrowable(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.logThrowable(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
