/*
 * Runs before a worker starts. When the spec's q flag is set and the SDK is below 31, it starts a
 * foreground task on the task executor and attaches a WorkTask listener to that task's own future.
 * Otherwise it completes future at once with null.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.model.WorkSpec;

/**
 * Runs the foreground step of a {@link WorkSpec} before its worker starts.
 */
public final class WorkForegroundRunnable implements Runnable {
    public static final String TAG = LogFactory.createTag("WorkForegroundRunnable");

    /**
     * run sets this only on the direct path; the foreground path leaves it unset.
     */
    public final SettableResult future = new SettableResult();
    public final Context context;
    public final WorkSpec workSpec;
    public final BackgroundWorker worker;
    public final ForegroundUpdater foregroundUpdater;
    public final TaskExecutor taskExecutor;

    public WorkForegroundRunnable(
            Context context,
            WorkSpec workSpec,
            BackgroundWorker worker,
            ForegroundUpdater foregroundUpdater,
            TaskExecutor taskExecutor) {

        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        // Only needed below API 31
        if (workSpec.q && Build.VERSION.SDK_INT < 31) {
            BaseFuture foregroundFuture = new SettableResult();
            TaskExecutor executor = taskExecutor;
            // The listener runs on the same executor once foregroundFuture completes.
            executor.executor.execute(
                    new ForegroundTask(this, 6, foregroundFuture));
            foregroundFuture.addListener(new WorkTask(13, this, foregroundFuture, false), executor.executor);
            // Returning here skips the direct completion below.
            return;
        }
        future.set(null);
    }
}
