package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

/** A worker factory that never creates a worker. */
public final class NoOpWorkerFactory extends BaseWorkerFactory {
    @Override
    public final BackgroundWorker createWorker(
            Context appContext,
            String workerClassName,
            WorkerParameters workerParameters) {
        // Always returns null, whatever class name or parameters are given.
        return null;
    }
}
