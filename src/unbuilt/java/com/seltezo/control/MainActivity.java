package com.seltezo.control;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActivityContentLambda;
import unnamed.AuthTokenStore;
import unnamed.BarScrims;
import unnamed.BarStyle;
import unnamed.BarStyler;
import unnamed.BarStylerApi26;
import unnamed.BarStylerApi29;
import unnamed.BarStylerLegacy;
import unnamed.BaseActivity;
import unnamed.ClientFlags;
import unnamed.ComposableBody;
import unnamed.ComposeHostView;
import unnamed.ContentLayoutParams;
import unnamed.ContextHelper;
import unnamed.DarkModeCheck;
import unnamed.InjectionListener;
import unnamed.IntParser;
import unnamed.LifecycleContainer;
import unnamed.LifecycleOwnerLookup;
import unnamed.LifecycleState;
import unnamed.LifecycleTracker;
import unnamed.ModelFactory;
import unnamed.ModelStoreOwnerLookup;
import unnamed.PermissionsContract;
import unnamed.PushNavigationEvent;
import unnamed.PushNavigationStore;
import unnamed.ResultLauncher;
import unnamed.ResultObserver;
import unnamed.ResultRegistry;
import unnamed.SavedStateModelFactory;
import unnamed.ValueFlow;
import unnamed.ViewUtilsKt;

@AndroidEntryPoint
public final class MainActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public final ResultLauncher permissionLauncher;
    public PushNavigationStore pushNavigationStore;
    public AuthTokenStore navigationState;
    public boolean injected = false;
    public static final int DEFAULT_REQUEST_CODE = 0;

    public MainActivity() {
        InjectionListener injectionListener = new InjectionListener(this);
        ContextHelper helper = this.contextHelper;
        if (helper.context != null) {
            injectionListener.onAvailable();
        }
        helper.listeners.add(injectionListener);

        PermissionsContract contract = new PermissionsContract(2);
        ClientFlags callback = new ClientFlags(1);
        ResultRegistry registry = this.resultRegistry;
        String key = "activity_rq#" + this.requestCounter.getAndIncrement();

        LifecycleTracker lifecycle = this.lifecycleTracker;
        if (lifecycle.currentState.compareTo(LifecycleState.STARTED) >= 0) {
            throw new IllegalStateException(("LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.currentState + ". LifecycleOwners must call register before they are STARTED.").toString());
        }
        registry.registerKey(key);
        HashMap<String, LifecycleContainer> containers = registry.containers;
        LifecycleContainer container = containers.get(key);
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        ResultObserver observer = new ResultObserver(registry, key, callback, contract);
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(key, container);

        this.permissionLauncher = new ResultLauncher(registry, key, contract, 0);
    }

    @Override
    public final ModelFactory getViewModelFactory() {
        if (this.viewModelFactory == null) {
            this.viewModelFactory = new SavedStateModelFactory(getApplication(), this, getIntent() != null ? getIntent().getExtras() : null);
        }
        return DefaultViewModelFactories.getActivityFactory(this, this.viewModelFactory);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    public final void handleIntent(Intent intent) {
        String intentDataStr = intent != null && intent.getData() != null ? intent.getData().toString() : null;
        if (IntParser.startsWith(intentDataStr != null ? intentDataStr : "", "goccontrol://subscription/return", false)) {
            ValueFlow stateFlow = pushNavigationStore.subscriptionReturned;
            Boolean bool = Boolean.TRUE;
            stateFlow.updateState(null, bool);
        }

        int chatContactId = intent != null ? intent.getIntExtra("open_chat_contact_id", -1) : -1;
        if (chatContactId > 0) {
            Integer num = Integer.valueOf(chatContactId);
            ValueFlow chatFlow = pushNavigationStore.openChatContactId;
            chatFlow.updateState(null, num);
        }

        // App update navigation
        if (intent != null && intent.getBooleanExtra("open_app_update", false)) {
            int versionCode = intent.getIntExtra("app_update_version_code", 0);
            if (versionCode > 0) {
                ValueFlow appUpdateFlow = pushNavigationStore.appUpdate;
                String versionName = intent.getStringExtra("app_update_version_name");
                if (versionName == null) {
                    versionName = "";
                }
                String downloadUrl = intent.getStringExtra("app_update_download_url");
                appUpdateFlow.updateState(null, new PushNavigationEvent(versionCode, versionName, downloadUrl != null ? downloadUrl : ""));
            }
        }
    }

    public final void performCreate(Bundle bundle) {
        super.onCreate(bundle);
        componentManager().initSavedStateHandleHolders();
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        int i = BarScrims.lightScrim;
        final DarkModeCheck darkModeCheck = DarkModeCheck.INSTANCE;
        BarStyle statusBarStyle = new BarStyle(0, 0, darkModeCheck);
        BarStyle navigationBarStyle = new BarStyle(BarScrims.lightScrim, BarScrims.darkScrim, darkModeCheck);
        Window window = getWindow();
        View view = window.getDecorView();

        Resources resources = view.getResources();
        boolean statusBarDark = ((Boolean) darkModeCheck.invoke(resources)).booleanValue();
        Resources resources2 = view.getResources();
        boolean navigationBarDark = ((Boolean) darkModeCheck.invoke(resources2)).booleanValue();

        BarStyler edgeToEdge;
        if (Build.VERSION.SDK_INT >= 29) {
            edgeToEdge = new BarStylerApi29();
        } else if (Build.VERSION.SDK_INT >= 26) {
            edgeToEdge = new BarStylerApi26();
        } else {
            edgeToEdge = new BarStylerLegacy();
        }

        Window window2 = getWindow();
        edgeToEdge.apply(statusBarStyle, navigationBarStyle, window2, view, statusBarDark, navigationBarDark);
        performCreate(bundle);

        ArrayList permissionsToRequest = new ArrayList();
        if (Build.VERSION.SDK_INT >= 33) {
            permissionsToRequest.add("android.permission.POST_NOTIFICATIONS");
        }
        permissionsToRequest.add("android.permission.READ_CONTACTS");
        this.permissionLauncher.launch(permissionsToRequest.toArray(new String[0]));
        handleIntent(getIntent());
        ComposableBody content = new ComposableBody(-190787717, new ActivityContentLambda(this, 0), true);
        ViewGroup.LayoutParams layoutParams = ContentLayoutParams.DEFAULT;
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existingView = null;
        if (childAt instanceof ComposeHostView) {
            existingView = (ComposeHostView) childAt;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ComposeHostView composeView = new ComposeHostView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View decorView = getWindow().getDecorView();
        if (LifecycleOwnerLookup.find(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, (Object) this);
        }
        if (ModelStoreOwnerLookup.find(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewUtilsKt.findSavedStateOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, ContentLayoutParams.DEFAULT);
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }
}
