/*
 * Runnable whose kind, fixed by the constructor used, picks one of two jobs over shared Object
 * fields. The foreground job, unless the SettableResult already holds a CancellationMarker, checks
 * that the work spec still exists and is unfinished, starts foreground through the processor and
 * starts the service with the matching intent, then completes the result with null or the thrown
 * error. The ML Kit job makes sure the runner is loaded, calls the Callable and sends its value or
 * failure to TaskCompletion, checking the cancellation flag around each step so a cancelled task
 * only calls cancel().
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.model.WorkSpec;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class TaskRunnable implements Runnable {
    // 0: foreground update of a work request, 1: ML Kit task execution
    public final int kind;
    /**
     * The five fields are cast back in run according to kind, so each constructor's assignments
     * must match the casts in its branch.
     */
    public final Object owner;
    public final Object token;
    public final Object callback;
    public final Object operation;
    public final Object target;

    public TaskRunnable(MlTaskRunner runner, ValueHolder holder, CancellationCallback cancellationCallback, Callable callable, TaskCompletion completion) {
        this.kind = 1;
        this.owner = runner;
        this.token = holder;
        this.callback = cancellationCallback;
        this.operation = callable;
        this.target = completion;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    if (!(((SettableResult) this.owner).value instanceof CancellationMarker)) {
                        String workSpecId = ((UUID) this.token).toString();
                        WorkSpec workSpec = ((ForegroundUpdater) this.target).workSpecDao.getWorkSpec(workSpecId);
                        // A missing spec or a finished one throws, and the catch below turns that
                        // into a failed result instead of starting the service.
                        if (workSpec == null || Hashing2.isFinished(workSpec.b)) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        ((ForegroundUpdater) this.target).processor.startForeground(workSpecId, (ForegroundDetails) this.callback);
                        Intent intent = ForegroundIntents.createStartIntent((Context) this.operation, WorkSpecIds.generationalId(workSpec), (ForegroundDetails) this.callback);
                        ((Context) this.operation).startService(intent);
                    }
                    ((SettableResult) this.owner).set(null);
                } catch (Throwable th) {
                    ((SettableResult) this.owner).setException(th);
                }
                break;
            default:
                MlTaskRunner runner = (MlTaskRunner) this.owner;
                ValueHolder holder = (ValueHolder) this.token;
                CancellationCallback cancellationCallback = (CancellationCallback) this.callback;
                Callable callable = (Callable) this.operation;
                TaskCompletion completion = (TaskCompletion) this.target;
                // A cancel requested before the task starts skips loading and the call entirely.
                if (((CancellationFlag) holder.value).isCancellationRequested()) {
                    cancellationCallback.cancel();
                } else {
                    try {
                        Object result;
                        try {
                            // Load the runner once before its first task.
                            if (!runner.initialized.get()) {
                                synchronized (runner) {
                                    runner.loadedState = runner.loader.load();
                                }
                                runner.initialized.set(true);
                            }
                            // Checked again after loading so a cancel that arrived during it stops
                            // the call.
                            if (((CancellationFlag) holder.value).isCancellationRequested()) {
                                cancellationCallback.cancel();
                                return;
                            }
                            result = callable.call();
                        } catch (RuntimeException e) {
                            // Runtime failures from loading or the call are wrapped in
                            // MlKitTaskException; checked exceptions from call() reach the outer
                            // catch unwrapped.
                            throw new MlKitTaskException("Internal error has occurred when executing ML Kit tasks", e);
                        }
                        // A cancel that arrives while the call runs wins over its result.
                        if (((CancellationFlag) holder.value).isCancellationRequested()) {
                            cancellationCallback.cancel();
                        } else {
                            completion.setResult(result);
                        }
                    } catch (Exception e2) {
                        // Any Exception lands here and fails the task unless a cancel was
                        // requested; Errors are not caught here.
                        if (((CancellationFlag) holder.value).isCancellationRequested()) {
                            cancellationCallback.cancel();
                        } else {
                            completion.setException(e2);
                        }
                    }
                }
                break;
        }
    }

    public TaskRunnable(ForegroundUpdater foregroundUpdater, SettableResult settableResult, UUID uuid, ForegroundDetails foregroundDetails, Context context) {
        this.kind = 0;
        this.target = foregroundUpdater;
        this.owner = settableResult;
        this.token = uuid;
        this.callback = foregroundDetails;
        this.operation = context;
    }
}
