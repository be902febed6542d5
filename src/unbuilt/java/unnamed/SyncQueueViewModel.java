/*
 * Builds one StateFlow describing the sync queue by combining three sources: connectivity, the
 * sync_actions rows and the WorkManager records of the unique goc_sync_queue work. The work
 * records come from a query flow over four WorkManager tables. That flow is de-duplicated, moved
 * onto WorkManager's task dispatcher and mapped. SyncItemStats merges the three sources, the
 * result is shared in the view model scope, and a separate coroutine is launched on that scope
 * with the connectivity source and the queue.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase_Impl;

public final class SyncQueueViewModel extends ViewModel {
    public final StateFlow syncState;
    public final Context context;

    public SyncQueueViewModel(SyncQueue queue, FlowHolder connectivityManager, Context context) {
        super();
        // These getClass() calls act as null checks on the arguments.
        connectivityManager.getClass();
        context.getClass();
        this.context = context;

        // Work infos of the unique "goc_sync_queue" work, observed on WorkManager's task dispatcher
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        WorkSpecDaoImpl workSpecDao = workManager.workDatabase.workSpecDao();
        CoroutineDispatcher dispatcher = workManager.workTaskExecutor.taskDispatcher;
        // One bind argument, the unique work name, bound at position 1 just below.
        SqlQuery query = SqlQuery.acquire(1,
                "SELECT id, state, output, run_attempt_count, generation, required_network_type, requires_charging,requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
        query.bindString(1, "goc_sync_queue");
        WorkDatabase_Impl database = workSpecDao.database;
        // Table names handed to DatabaseFlows.createFlow together with the query callable.
        String[] tables = {"WorkTag", "WorkProgress", "workspec", "workname"};
        WorkSpecQueryCallable callable = new WorkSpecQueryCallable(workSpecDao, query);
        DistinctUntilChangedFlow queryFlow = DatabaseFlows.createFlow(database, true, tables, new IndexedLambda(5, callable));
        Flow workFlow = FlowKt.distinctUntilChanged(new IndexedFlowOperator(queryFlow, 3));
        // A dispatcher context holding a Job is rejected with the "Flow context cannot contain
        // job" message.
        if (dispatcher.get(Job.Key) != null) {
            Checks.failWith(dispatcher, "Flow context cannot contain job in it. Had ");
            throw null;
        }
        // An empty context needs no change. Otherwise a fusible flow is fused with the dispatcher,
        // and any other flow is wrapped in a ContextChannelFlow, so upstream collection runs on
        // that dispatcher.
        if (!dispatcher.equals(EmptyCoroutineContext.INSTANCE)) {
            if (workFlow instanceof FusibleFlow) {
                workFlow = FusibleFlows.fuse((FusibleFlow) workFlow, dispatcher, 0, null, 6);
            } else {
                workFlow = new ContextChannelFlow(workFlow, dispatcher, 0, null, 12);
            }
        }
        Flow syncQueueInfo = FlowKt.distinctUntilChanged(new IndexedFlowMapper(workFlow, 11));

        Flow connectivityFlow = connectivityManager.flow;
        DistinctUntilChangedFlow actions = DatabaseFlows.createFlow(((SyncQueueImpl) queue).database, false, new String[]{"sync_actions"}, new IndexedQuery(10));
        final SyncItemStats combiner = new SyncItemStats(4, null);
        MappedFlow combined = new MappedFlow(new Flow[]{ connectivityFlow, actions, syncQueueInfo }, 5, combiner);
        // SharingPolicy gets 5000 ms and Long.MAX_VALUE; ProgressState(true, 0, "", false, false)
        // is the value readers see until combined first emits.
        syncState = FlowKt.stateIn(combined, ViewModelScope.of(this), new SharingPolicy(5000L, Long.MAX_VALUE), new ProgressState(true, 0, "", false, false));

        // Runs in the same scope as the shared state, so it ends when the view model's scope is
        // cancelled.
        Launcher.launch(ViewModelScope.of(this), null, null, new MultiStepSuspendLambda(connectivityManager, queue, this, null, 13), 3);
    }
}
