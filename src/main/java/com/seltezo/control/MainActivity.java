/*
 * Hosts the app's UI in a single activity, with Hilt injecting its stores and managers as soon as
 * a context is available, before onCreate. onCreate enables edge-to-edge and runs the platform and
 * saved-state setup. It then asks for permissions, routes the launching intent and shows the
 * Compose content. handleIntent turns intent data and extras into requests on PushNavigationStore:
 * a subscription refresh, opening a chat or opening an app update. onNewIntent stores each later
 * intent with setIntent and sends it down the same path. onStart reports every return to the
 * foreground to the app lock.
 */
package com.seltezo.control;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.seltezo.control.data.store.AuthTokenStore;
import com.seltezo.control.domain.AppUpdateNotifier;
import com.seltezo.control.push.PushNavigationEvent;
import com.seltezo.control.push.PushNavigationStore;
import com.seltezo.control.push.PushTokenManager;
import com.seltezo.control.security.AppLockManager;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import java.util.ArrayList;
import java.util.Map;

@AndroidEntryPoint
public final class MainActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
    /**
     * Created lazily by componentManager with double-checked locking; volatile so a thread that
     * reads it as non-null also sees the finished manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    /**
     * Guards only the first creation of activityComponentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Registered in the constructor because result launchers must be registered before the
     * activity is started; launching it later from onCreate is allowed.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;
    public AuthTokenStore tokenStore;
    public PushNavigationStore pushNavigationStore;
    public AppUpdateNotifier appUpdateNotifier;
    public AppLockManager appLockManager;
    public PushTokenManager pushTokenManager;
    /**
     * Keeps the context listener from injecting a second time if a context becomes available
     * again.
     */
    public boolean injected = false;
    public static final int DEFAULT_REQUEST_CODE = 0;

    public MainActivity() {
        // Hilt injects the fields as soon as the activity has a context, before onCreate.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((MainActivity_GeneratedInjector) generatedComponent())
                        .injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
            }
        });
        // The answers change nothing here: chat asks for contacts again when it opens.
        this.permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> granted) -> { });
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-built view models come from Hilt, with the platform
        // factory behind it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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

    /**
     * Three independent checks run on one intent, so a single intent can trigger more than one
     * request; a null intent triggers none.
     */
    public final void handleIntent(Intent intent) {
        String intentDataStr = intent != null && intent.getData() != null ? intent.getData().toString() : null;
        // Missing data becomes "" so the prefix test fails; any URI that starts with the prefix
        // matches, including ones with a query or further path.
        if ((intentDataStr != null ? intentDataStr : "").startsWith("goccontrol://subscription/return")) {
            pushNavigationStore.requestSubscriptionRefresh();
        }

        // An absent extra gives -1, and only positive ids open a chat, so 0 and negative ids are
        // ignored too.
        int chatContactId = intent != null ? intent.getIntExtra("open_chat_contact_id", -1) : -1;
        if (chatContactId > 0) {
            pushNavigationStore.openChat(chatContactId);
        }

        // App update navigation
        if (intent != null && intent.getBooleanExtra("open_app_update", false)) {
            // A missing or non-positive version code drops the whole update request even when the
            // flag is true.
            int versionCode = intent.getIntExtra("app_update_version_code", 0);
            if (versionCode > 0) {
                String versionName = intent.getStringExtra("app_update_version_name");
                if (versionName == null) {
                    versionName = "";
                }
                // Missing name and URL become empty strings: version code 42 with neither extra
                // gives PushNavigationEvent(42, "", "").
                String downloadUrl = intent.getStringExtra("app_update_download_url");
                pushNavigationStore.openAppUpdate(new PushNavigationEvent(versionCode, versionName, downloadUrl != null ? downloadUrl : ""));
            }
        }
    }

    public final void performCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must follow super.onCreate; it pairs with clearSavedStateHandleHolders in onDestroy.
        componentManager().initSavedStateHandleHolders();
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        EdgeToEdge.enable(this);
        performCreate(bundle);

        ArrayList<String> permissionsToRequest = new ArrayList<>();
        // Notification permission is requested only on API 33 and above; below that only contacts
        // is requested.
        if (Build.VERSION.SDK_INT >= 33) {
            permissionsToRequest.add("android.permission.POST_NOTIFICATIONS");
        }
        permissionsToRequest.add("android.permission.READ_CONTACTS");
        // The request runs on every onCreate, recreations included.
        this.permissionLauncher.launch(permissionsToRequest.toArray(new String[0]));
        // The launching intent is routed before the content is shown.
        handleIntent(getIntent());
        ActivityContentKt.showContent(this);
    }

    // Back from the background, the app lock shows again unless quick entry still covers it.
    @Override // android.app.Activity
    public final void onStart() {
        super.onStart();
        // Passes wall-clock time in milliseconds.
        appLockManager.onAppForegrounded(System.currentTimeMillis());
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, a later getIntent would still return the intent that launched the
        // activity.
        setIntent(intent);
        handleIntent(intent);
    }
}
