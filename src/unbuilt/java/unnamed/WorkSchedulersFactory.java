/*
 * Function reference of arity 6 bound to WorkManagerSetup.createSchedulers. When invoked, it casts
 * its six arguments, builds a job-service scheduler, enables SystemJobService, logs, and returns a
 * list of two schedulers. The second is a delayed scheduler that shares the processor and task
 * executor with its launcher.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class WorkSchedulersFactory extends FunctionReference2 implements SixArgFunction {

   /**
    * The arity, owner class, name and JVM signature describe the referenced createSchedulers
    * method. The signature lists six parameters and a List result, matching invoke.
    */
   public static final WorkSchedulersFactory INSTANCE = new WorkSchedulersFactory(6, WorkManagerSetup.class, "createSchedulers", "createSchedulers(Landroid/content/Context;Landroidx/work/Configuration;Landroidx/work/impl/utils/taskexecutor/TaskExecutor;Landroidx/work/impl/WorkDatabase;Landroidx/work/impl/constraints/trackers/Trackers;Landroidx/work/impl/Processor;)Ljava/util/List;", 1);

   @Override
   public final Object invoke(Object contextArg, Object configurationArg, Object executorArg, Object databaseArg, Object trackersArg, Object processorArg) {
      Context context = (Context) contextArg;
      WorkConfiguration configuration = (WorkConfiguration) configurationArg;
      TaskExecutor taskExecutor = (TaskExecutor) executorArg;
      WorkDatabase database = (WorkDatabase) databaseArg;
      ConstraintTrackers trackers = (ConstraintTrackers) trackersArg;
      WorkProcessor processor = (WorkProcessor) processorArg;
      String tag = SchedulerUtils.TAG;
      // The job scheduler needs only the context, database and configuration; trackers and
      // processor go to the delayed scheduler.
      JobServiceScheduler jobScheduler = new JobServiceScheduler(context, database, configuration);
      // SystemJobService is enabled as a component each time schedulers are created, before the
      // list is returned.
      ComponentStateHelper.setComponentEnabled(context, SystemJobService.class, true);
      WorkLogger.get().debug(SchedulerUtils.TAG, "Created SystemJobScheduler and enabled SystemJobService");
      // The list order is fixed: the job scheduler first, then the delayed scheduler. The delayed
      // scheduler's launcher wraps the same processor and task executor that are passed to the
      // scheduler itself.
      return CollectionUtils.listOf(new WorkScheduler[]{jobScheduler, new DelayedWorkScheduler(context, configuration, trackers, processor, new ProcessorWorkLauncher(processor, taskExecutor), taskExecutor)});
   }

   public WorkSchedulersFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
