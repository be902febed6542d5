/*
 * Boots the app process: onCreate first injects the coordinators, the session manager and the
 * worker factory through Hilt. It then registers two unique periodic WorkManager jobs and starts
 * the chat socket, both push coordinators, the session refresh and offline sync. Injection must
 * come first in onCreate, because every later step reads injected fields. WorkManager asks
 * getWorkManagerConfiguration for its setup, so workers are built by the injected
 * HiltWorkerFactory.
 */
package com.seltezo.control;

import android.app.Application;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.seltezo.control.data.network.ChatSocketClient;
import com.seltezo.control.push.ChatPushCoordinator;
import com.seltezo.control.push.TaskPushCoordinator;
import com.seltezo.control.session.SessionManager;
import com.seltezo.control.sync.OfflineSyncCoordinator;
import com.seltezo.control.work.AppUpdateWorker;
import com.seltezo.control.work.DeadlineWorker;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import java.util.concurrent.TimeUnit;

@HiltAndroidApp
public final class GocApplication extends Application implements GeneratedComponentManagerHolder, Configuration.Provider {
    /**
     * Set before the injector runs, so a later call of initInjection skips injection but still
     * reaches super.onCreate.
     */
    public boolean initialized = false;
    /**
     * The supplier builds the singleton component and hands it this application as its context
     * module.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> DaggerGocApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(new ApplicationContextModule(this)).build());
    /**
     * Null until initInjection has run; getWorkManagerConfiguration passes it as is, so that
     * configuration is only complete after injection.
     */
    public HiltWorkerFactory workerFactory;

    // Injects the application's dependencies once, then runs the platform onCreate.
    public final void initInjection() {
        if (!this.initialized) {
            this.initialized = true;
            ((GocApplication_GeneratedInjector) this.componentManager.generatedComponent())
                    .injectGocApplication((GocApplication) UnsafeCasts.unsafeCast(this));
        }
        super.onCreate();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    /**
     * These four are filled by injection in initInjection and are used in onCreate right after it.
     */
    public ChatPushCoordinator chatPushCoordinator;
    public TaskPushCoordinator taskPushCoordinator;
    public ChatSocketClient chatSocketClient;
    public SessionManager sessionManager;

    // WorkManager builds every worker through Hilt's factory.
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }

    @Override
    public final void onCreate() {
        initInjection();

        // Schedule periodic deadline checks (every 15 minutes)
        PeriodicWorkRequest deadlineRequest = new PeriodicWorkRequest.Builder(
                DeadlineWorker.class, 15L, TimeUnit.MINUTES
        ).build();
        // With KEEP, if work named "deadline_checks" is already enqueued (for example from an
        // earlier process), the existing schedule stays and this request is dropped, so a restart
        // does not reset the 15-minute period.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                "deadline_checks", ExistingPeriodicWorkPolicy.KEEP,
                deadlineRequest
        );

        // Schedule periodic app update checks (every 12 hours)
        PeriodicWorkRequest appUpdateRequest = new PeriodicWorkRequest.Builder(
                AppUpdateWorker.class, 12L, TimeUnit.HOURS
        ).setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build();
        // The network constraint holds a run back until a connection exists; KEEP again leaves an
        // existing "app_update_checks" schedule untouched.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                "app_update_checks", ExistingPeriodicWorkPolicy.KEEP,
                appUpdateRequest
        );

        // Initialize Real-Time Chat Push Notifications
        chatSocketClient.start();
        chatPushCoordinator.start();
        taskPushCoordinator.start();
        sessionManager.refreshSessionIfNeeded();
        // Offline sync is reached through a shared INSTANCE rather than an injected field and is
        // given this application.
        OfflineSyncCoordinator.INSTANCE.onAppStarted(this);
    }
}
