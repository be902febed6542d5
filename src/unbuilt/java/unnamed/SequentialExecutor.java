/*
 * Executor that queues tasks under the queue's lock and submits one shared DrainTask to the
 * delegate instead of each task. runState and runSequence, shared with that task, decide whether a
 * new submission is needed.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {

   public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
   public final Executor delegate;
   public final ArrayDeque queue = new ArrayDeque();
   public int runState = 1;
   public long runSequence = 0L;
   public final DrainTask drainTask = new DrainTask(this);

   public SequentialExecutor(Executor delegate) {
      Checks.checkNotNull(delegate);
      this.delegate = delegate;
   }

   @Override
   public final void execute(Runnable task) {
      Checks.checkNotNull(task);
      long sequence;
      TaskEntry entry;
      synchronized (queue) {
         int state = runState;
         // a drain is already scheduled; just enqueue the task
         if (state == 4 || state == 3) {
            queue.add(task);
            return;
         }
         // Otherwise the task is wrapped, queued and a drain is submitted; the current sequence is
         // saved for the check after submission.
         sequence = runSequence;
         entry = new TaskEntry(task, 1);
         queue.add(entry);
         runState = 2;
      }
      try {
         delegate.execute(drainTask);
      } catch (RuntimeException | Error e) {
         synchronized (queue) {
            int state = runState;
            // On failure, the entry is pulled back only while runState is still 1 or 2. The error
            // is swallowed only for a RejectedExecutionException whose entry was already gone;
            // otherwise it is rethrown.
            boolean removed = (state == 1 || state == 2) && queue.removeLastOccurrence(entry);
            if (!(e instanceof RejectedExecutionException) || removed) {
               throw e;
            }
            return;
         }
      }
      // Moves runState from 2 to 3 only if neither runState nor runSequence changed since the
      // submission.
      if (runState == 2) {
         synchronized (queue) {
            if (runSequence == sequence && runState == 2) {
               runState = 3;
            }
         }
      }
   }

   @Override
   public final String toString() {
      return "SequentialExecutor@" + System.identityHashCode(this) + "{" + delegate + "}";
   }
}
