/*
 * Gets a process-wide preference store through lazy creation on a shared delegate, checked twice,
 * so NotifyStore instances share one store once it exists. Also builds per-company keys for the
 * last notification.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Holds the shared preference store and builds the keys for the last notification.
 */
public final class NotifyStore {
    public final FlowAdapter store;

    public NotifyStore(
            Context context) {

        StoreDelegate delegate = StoreDelegates.delegate;
        FlowAdapter instance = delegate.instance;
        // Lazily create the shared store once
        if (instance == null) {
            // The null check is repeated under the lock, so two threads that both pass the first
            // check still create the store once.
            synchronized (delegate.lock) {
                if (delegate.instance == null) {
                    // The application context is used, so the store does not keep the caller's own
                    // context, such as an activity, alive.
                    Context applicationContext = context.getApplicationContext();
                    ValueCallback produceMigrations = delegate.produceMigrations;
                    // Migrations are produced once from the application context and run as a
                    // single migration task.
                    List migrations = (List) produceMigrations.invoke(applicationContext);
                    StoreScope scope = delegate.scope;
                    ContextFunction fileFunction = new ContextFunction(applicationContext, 20, delegate);
                    FileStorage storage = new FileStorage(FileSystems.DEFAULT, new FileProducer(3, fileFunction));
                    SerializerRef serializer = new SerializerRef(18);
                    List migrationTasks = Lists.listOf(new MigrationTask(migrations, null, 27));
                    StoreImpl storeImpl = new StoreImpl(storage, migrationTasks, serializer, scope);
                    FlowAdapter wrapped = new FlowAdapter(storeImpl);
                    // The store is wrapped twice before being published on the delegate.
                    delegate.instance = new FlowAdapter(wrapped);
                }
                // The instance is read again under the lock so that a store created by another
                // thread is picked up.
                instance = delegate.instance;
            }
        }
        this.store = instance;
    }

    public static final StoreKey lastNotifyKey(NotifyStore notifyStore, int companyId) {
        // Company 42 gives the key name last_notify_42.
        String name = "last_notify_" + companyId;
        return new StoreKey(name);
    }
}
