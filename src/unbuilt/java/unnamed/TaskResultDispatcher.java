/*
 * Moves task callbacks onto an executor and into a completion source. onResult posts a
 * DispatchRunnable built with this object and the task, using code 19 when type is 0 and 20
 * otherwise. accept, onFailure and run settle completionSource with a result, an exception or a
 * cancellation.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskResultDispatcher implements Callback, EventListener, ExceptionListener, CancelListener {
    public final int type;
    public final Executor executor;
    public final ResultListener listener;
    public final ResultTask completionSource;

    public TaskResultDispatcher(Executor executor, ResultListener resultListener, ResultTask completionSource, int type) {
        this.type = type;
        this.executor = executor;
        this.listener = resultListener;
        this.completionSource = completionSource;
    }

    @Override
    public final void onResult(final ResultTask task) {
        // Any type other than 0, negative ones included, takes the default branch.
        switch (type) {
            case 0:
                executor.execute(new DispatchRunnable(19, this, task, false));
                return;
            default:
                executor.execute(new DispatchRunnable(20, this, task, false));
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        completionSource.setResult(obj);
    }

    @Override
    public void run() {
        completionSource.setCanceled();
    }

    @Override
    public void onFailure(Exception exception) {
        completionSource.setException(exception);
    }
}
