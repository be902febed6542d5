package com.seltezo.control;

import android.app.Application;

import androidx.work.impl.model.WorkSpec;

import com.seltezo.control.data.network.ChatSocketClient;
import com.seltezo.control.work.AppUpdateWorker;
import com.seltezo.control.work.DeadlineWorker;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.ActionSuspendLambda;
import unnamed.AppComponent;
import unnamed.ApplicationInjector;
import unnamed.ChatNotifier;
import unnamed.CollectionUtils2;
import unnamed.CoroutineScopeHolder;
import unnamed.IndexedLambda;
import unnamed.InjectingWorkerFactory;
import unnamed.Launcher;
import unnamed.PeriodicRequest;
import unnamed.PeriodicRequestBuilder;
import unnamed.ProviderMapBuilder;
import unnamed.RequestBuilder;
import unnamed.SyncStateMachine;
import unnamed.WorkConstraints;
import unnamed.WorkScheduler;

@HiltAndroidApp
public final class GocApplication extends Application implements GeneratedComponentManagerHolder {
    public boolean initialized = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new IndexedLambda(25, this));
    public InjectingWorkerFactory workerFactory;

    // Injects the application's dependencies once, then runs the platform onCreate.
    public final void initInjection() {
        if (!this.initialized) {
            this.initialized = true;
            ApplicationInjector injector = (ApplicationInjector) this.componentManager.generatedComponent();
            GocApplication application = (GocApplication) UnsafeCasts.unsafeCast(this);
            AppComponent component = (AppComponent) injector;
            ProviderMapBuilder builder = new ProviderMapBuilder(3);
            builder.put(component.appUpdateWorkerProvider, "com.seltezo.control.work.AppUpdateWorker");
            builder.put(component.deadlineWorkerProvider, "com.seltezo.control.work.DeadlineWorker");
            builder.put(component.syncWorkerProvider, "com.seltezo.control.work.SyncWorker");
            Map builtMap = builder.map;
            Map workers = builtMap.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(builtMap);
            application.workerFactory = new InjectingWorkerFactory(workers);
            application.chatPushCoordinator = (ChatNotifier) component.chatPushCoordinatorProvider.get();
            application.chatSocketClient = (ChatSocketClient) component.chatSocketClientProvider.get();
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

    public ChatNotifier chatPushCoordinator;
    public ChatSocketClient chatSocketClient;

    @Override
    public final void onCreate() {
        initInjection();

        // Schedule periodic deadline checks (every 15 minutes)
        PeriodicRequest deadlineRequest = (PeriodicRequest) new PeriodicRequestBuilder(
                DeadlineWorker.class, 15L, TimeUnit.MINUTES
        ).build();
        WorkScheduler.getInstance(this).enqueueUnique(
                "deadline_checks",
                deadlineRequest
        );

        // Schedule periodic app update checks (every 12 hours)
        RequestBuilder appUpdateBuilder = new PeriodicRequestBuilder(
                AppUpdateWorker.class, 12L, TimeUnit.HOURS
        );
        ((WorkSpec) appUpdateBuilder.workSpec).j = new WorkConstraints(
                2, false, false, false, false, -1L, -1L, CollectionUtils2.toSet(new LinkedHashSet())
        );
        PeriodicRequest appUpdateRequest = (PeriodicRequest) appUpdateBuilder.build();
        WorkScheduler.getInstance(this).enqueueUnique(
                "app_update_checks",
                appUpdateRequest
        );

        // Initialize Real-Time Chat Push Notifications
        chatSocketClient.start();
        CoroutineScopeHolder scope = chatPushCoordinator.scope;
        Launcher.launch(scope, null, null, new ActionSuspendLambda(chatPushCoordinator, null, 4), 3);
        Launcher.launch(scope, null, null, new SyncStateMachine(chatPushCoordinator, null), 3);
    }
}
