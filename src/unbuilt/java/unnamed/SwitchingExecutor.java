/*
 * Executor that routes each task by kind: kind 0, from the no-argument constructor, uses a
 * two-thread pool; kind 1 hands the task, wrapped in QueuedRunnable, to another executor; any
 * other kind posts it to a Handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SwitchingExecutor implements Executor {
    public static volatile SwitchingExecutor mainInstance;
    public final int kind;
    /**
     * Its runtime type must match kind, otherwise execute fails with ClassCastException.
     */
    public final Object delegate;

    public SwitchingExecutor() {
        this.kind = 0;
        this.delegate = Executors.newFixedThreadPool(2, new PoolThreadFactory(2));
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.delegate).execute(runnable);
                return;
            case 1:
                ((Executor) this.delegate).execute(new QueuedRunnable(runnable, 0));
                return;
            default:
                ((Handler) this.delegate).post(runnable);
                return;
        }
    }

    public SwitchingExecutor(int kind, Object obj) {
        this.kind = kind;
        this.delegate = obj;
    }
}
