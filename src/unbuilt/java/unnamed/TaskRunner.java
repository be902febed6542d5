/*
 * Schedules tasks from queues onto threads taken from an executor. Queues that have pending tasks
 * wait in readyQueues. nextTask picks one whose head task is due, moves its queue to runningQueues
 * and may start another coordinator; runTask then runs it, and finishTask clears the running slot
 * and puts the queue back or reschedules the task. When nothing is due, one coordinator waits on
 * this object's monitor until the earliest due time, and kickCoordinator wakes it or starts a new
 * one. nextTask and kickCoordinator call wait or notify, so callers must hold this object's lock,
 * as runTask does around finishTask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class TaskRunner {
    public final uh2 backend;
    /**
     * True while a thread is parked in nextTask's wait; kickCoordinator then notifies that thread
     * instead of starting another coordinator.
     */
    public boolean coordinatorWaiting;
    /**
     * The System.nanoTime value at which the waiting coordinator expects to wake, used to decide
     * whether a sooner task justifies a notify.
     */
    public long nextExecuteNanos;
    /**
     * Counter used in queue names; it starts at 10000 and is read and incremented under the lock
     * in newQueue.
     */
    public int nextQueueName;
    public final CoordinatorRunnable coordinatorRunnable = new CoordinatorRunnable(15, this);
    public final ArrayList<po4> readyQueues = new ArrayList<>();
    public final ArrayList<po4> runningQueues = new ArrayList<>();
    public static final TaskRunner INSTANCE = new TaskRunner(new uh2(new i35(l35.f + " TaskRunner", true)));
    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());

    public TaskRunner(uh2 backend) {
        this.backend = backend;
        this.nextQueueName = 10000;
    }

    // Runs one task under its own thread name, then hands the outcome back to the runner.
    public static final void runTask(TaskRunner taskRunner, ho4 task) {
        // The thread runs under the task's a field as its name and gets its old name back
        // afterwards, whether the task returns or throws.
        byte[] bytes = l35.a;
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        currentThread.setName(task.a);
        long duration;
        try {
            // The returned value becomes finishTask's delay for the next run; a value of -1 there
            // means the task is not rescheduled.
            duration = task.a();
        } catch (Throwable error) {
            synchronized (taskRunner) {
                // A task that throws reports -1, so it is not rescheduled, and the error is then
                // rethrown.
                taskRunner.finishTask(task, -1L);
            }
            currentThread.setName(name);
            throw error;
        }
        synchronized (taskRunner) {
            taskRunner.finishTask(task, duration);
        }
        currentThread.setName(name);
    }

    public final void finishTask(ho4 task, long delayNanos) {
        byte[] bytes = l35.a;
        po4 queue = task.c;
        // The queue's d field must hold this task, as set in nextTask; otherwise Check.fail runs
        // and nothing changes.
        if (queue.d != task) {
            Check.fail("Check failed.");
            return;
        }
        // The queue's f flag is read and reset so it affects only this completion. The task is put
        // back only when the delay is not -1 and neither f nor the queue's c field is set.
        boolean skipReschedule = queue.f;
        queue.f = false;
        queue.d = null;
        this.runningQueues.remove(queue);
        if (delayNanos != -1 && !skipReschedule && !queue.c) {
            queue.d(task, delayNanos, true);
        }
        // The queue rejoins readyQueues only if its e list still holds tasks.
        if (queue.e.isEmpty()) {
            return;
        }
        this.readyQueues.add(queue);
    }

    public final ho4 nextTask() {
        byte[] bytes = l35.a;
        while (true) {
            ArrayList<po4> ready = this.readyQueues;
            if (ready.isEmpty()) {
                return null;
            }
            long nanoTime = System.nanoTime();
            Iterator<po4> it = ready.iterator();
            long waitNanos = Long.MAX_VALUE;
            ho4 task = null;
            boolean anotherReady;
            while (true) {
                if (!it.hasNext()) {
                    anotherReady = false;
                    break;
                }
                ho4 candidate = (ho4) it.next().e.get(0);
                // Time until the head task is due, floored at 0. For example, a task due 3 ms
                // ahead gives 3,000,000, which only lowers waitNanos.
                long max = Math.max(0L, candidate.d - nanoTime);
                if (max > 0) {
                    waitNanos = Math.min(max, waitNanos);
                } else if (task == null) {
                    task = candidate;
                } else {
                    // A second due task ends the scan early, and the flag set here asks for an
                    // extra coordinator.
                    anotherReady = true;
                    break;
                }
            }
            ArrayList<po4> running = this.runningQueues;
            if (task != null) {
                byte[] startBytes = l35.a;
                // -1 marks the task as started. Its queue leaves readyQueues and records the task
                // in its d field until finishTask clears it.
                task.d = -1L;
                po4 queue = task.c;
                queue.e.remove(task);
                ready.remove(queue);
                queue.d = task;
                running.add(queue);
                // Another thread is needed when more work is due right away.
                if (anotherReady || (!this.coordinatorWaiting && !ready.isEmpty())) {
                    ((ThreadPoolExecutor) this.backend.K).execute(this.coordinatorRunnable);
                }
                return task;
            }
            if (this.coordinatorWaiting) {
                // Another thread is already waiting. It is woken only if the new earliest due time
                // comes before its planned wake.
                if (waitNanos < this.nextExecuteNanos - nanoTime) {
                    notify();
                }
                return null;
            }
            this.coordinatorWaiting = true;
            this.nextExecuteNanos = nanoTime + waitNanos;
            try {
                // Splits the wait for Object.wait; for example, 2,500,000 ns becomes 2 ms plus
                // 500,000 ns.
                long nanosPerMilli = 1000000;
                long waitMillis = waitNanos / nanosPerMilli;
                long extraNanos = waitNanos - (nanosPerMilli * waitMillis);
                if (waitMillis > 0 || waitNanos > 0) {
                    wait(waitMillis, (int) extraNanos);
                }
            } catch (InterruptedException interrupted) {
                // Cancel everything; ready queues left without tasks are dropped.
                int runningIndex = running.size() - 1;
                if (runningIndex >= 0) {
                    while (true) {
                        running.get(runningIndex).b();
                        if (runningIndex == 0) {
                            break;
                        }
                        runningIndex--;
                    }
                }
                int readyIndex = ready.size() - 1;
                if (readyIndex >= 0) {
                    while (true) {
                        po4 readyQueue = ready.get(readyIndex);
                        readyQueue.b();
                        if (readyQueue.e.isEmpty()) {
                            ready.remove(readyIndex);
                        }
                        if (readyIndex == 0) {
                            break;
                        }
                        readyIndex--;
                    }
                }
            } finally {
                // Cleared after any wake-up, timeout or interrupt; the outer loop then scans again
                // from the start.
                this.coordinatorWaiting = false;
            }
        }
    }

    public final void kickCoordinator(po4 taskQueue) {
        byte[] bytes = l35.a;
        // Ready membership changes only while none of the queue's tasks is running; a running
        // queue rejoins later through finishTask.
        if (taskQueue.d == null) {
            boolean isEmpty = taskQueue.e.isEmpty();
            ArrayList<po4> ready = this.readyQueues;
            if (!isEmpty) {
                if (!ready.contains(taskQueue)) {
                    ready.add(taskQueue);
                }
            } else {
                ready.remove(taskQueue);
            }
        }
        if (this.coordinatorWaiting) {
            notify();
        } else {
            ((ThreadPoolExecutor) this.backend.K).execute(this.coordinatorRunnable);
        }
    }

    public final po4 newQueue() {
        int queueNumber;
        synchronized (this) {
            queueNumber = this.nextQueueName;
            this.nextQueueName = queueNumber + 1;
        }
        // The counter is read under the lock, but the queue is built outside it.
        return new po4(this, Builders.concat(queueNumber, "Q"));
    }
}
