/*
 * Receives Firebase Cloud Messaging pushes and token refreshes and turns them into background
 * jobs. The jobs run on a service-owned coroutine scope that uses the io dispatcher under a
 * supervisor job. onMessageReceived first makes sure the message has a data map, rebuilding it
 * from the raw bundle when it is absent, then reads the type key and branches. Chat and app_update
 * pushes are parsed into jobs carrying ids, titles and bodies; any other type becomes a plain
 * notification job only when the notification payload has a body. onCreate fills the dependency
 * fields once, before super.onCreate, and each job receives the service itself.
 */
package com.seltezo.control.push;

import android.os.BaseBundle;
import android.util.Log;

import com.seltezo.control.domain.AppUpdateNotifier;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.AppComponent;
import unnamed.AppDispatchers;
import unnamed.AppUpdatePushJob;
import unnamed.ChatPushJob;
import unnamed.ComponentFactory;
import unnamed.CoroutineContexts;
import unnamed.CoroutineScopeHolder;
import unnamed.CoroutineScopes;
import unnamed.DataMap;
import unnamed.GocFirebaseMessagingService_GeneratedInjector;
import unnamed.IntParser;
import unnamed.Launcher;
import unnamed.MutableDataMap;
import unnamed.NotificationDao;
import unnamed.NotificationInfo;
import unnamed.NotifyStore;
import unnamed.PushNavigationStore;
import unnamed.PushTokenManager;
import unnamed.RemoteMessage;
import unnamed.ServiceComponent;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.SupervisorJobs;
import unnamed.SuspendActionLambda;
import unnamed.SuspendLambdaGroup;
import unnamed.SynchronizedLazy;
import unnamed.UnreadCounter;

/**
 * FCM-сервис приложения.
 *
 * Обрабатывает push-сообщения:
 *
 * 1. type = "chat"       → показывает системное уведомление чата
 * 2. type = "app_update" → показывает уведомление об обновлении
 * 3. остальные           → показывает уведомление с заголовком и текстом из notification payload
 *
 * Серверный payload для обновления:
 * {
 *   "type": "app_update",
 *   "versionCode": "...",
 *   "versionName": "...",           ← опционально
 *   "downloadUrl": "...",           ← опционально
 *   "title": "...",                 ← опционально
 *   "body": "..."                   ← опционально
 * }
 */
@AndroidEntryPoint
public final class GocFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    /**
     * Created lazily by componentManager with double-checked locking; volatile makes a fully built
     * manager visible to other threads.
     */
    public volatile ServiceComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Guards onCreate so the dependency fields are assigned at most once per service object.
     */
    public boolean injected = false;
    /**
     * The fields from here through appUpdateNotifier are set by onCreate and stay null until it
     * runs.
     */
    public PushTokenManager pushTokenManager;
    public NotificationDao notificationDao;
    public PushNavigationStore pushNavigationStore;
    public NotifyStore notifyStore;

    public UnreadCounter unreadCounter;
    public AppUpdateNotifier appUpdateNotifier;
    public final CoroutineScopeHolder serviceScope;
    public final SynchronizedLazy componentLazy;
    public static final int $stable = 0;

    public GocFirebaseMessagingService() {
        // The supervisor job keeps one failed job from cancelling its siblings or the scope, and
        // all work runs on the io dispatcher.
        this.serviceScope = CoroutineScopes.create(CoroutineContexts.combine(SupervisorJobs.create(), AppDispatchers.io));
        final ComponentFactory factory = new ComponentFactory(8, this);
        this.componentLazy = new SynchronizedLazy(factory);
    }

    // ─── Обработка сообщений ────────────────────────────────────────────────

    @Override
    public final void onMessageReceived(final RemoteMessage remoteMessage) {
        // When the data map is missing it is rebuilt from the raw bundle, keeping only string
        // values and dropping FCM's own keys; a bundle with from=x, type=chat and a non-string
        // count value keeps only type.
        if (remoteMessage.data == null) {
            final BaseBundle extras = remoteMessage.bundle;
            final MutableDataMap collected = new MutableDataMap(0);
            for (String key : extras.keySet()) {
                final Object value = extras.get(key);
                if (value instanceof String) {
                    final String stringValue = (String) value;
                    // Служебные ключи FCM в data не попадают
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        collected.put(key, stringValue);
                    }
                }
            }
            // Stored on the message so that later reads of data see the filtered map.
            remoteMessage.data = collected;
        }
        final DataMap dataMap = remoteMessage.data;
        String type = (String) dataMap.get("type");
        // A push without a type key is handled as info, which falls through to the generic
        // notification branch.
        if (type == null) {
            type = "info";
        }

        final boolean equals = type.equals("chat");
        final CoroutineScopeHolder serviceScope = this.serviceScope;
        if (equals) {
            final String contactIdText = (String) dataMap.get("contactId");
            Integer parsedInt = null;
            if (contactIdText != null) {
                parsedInt = IntParser.toIntOrNull(contactIdText);
            }
            // A chat push whose contactId is absent or not an integer is dropped with no
            // notification; "12" parses to 12, while "12a" or a missing key ends here.
            if (parsedInt == null) {
                return;
            }
            final int contactId = parsedInt;
            final String messageIdText = (String) dataMap.get("messageId");
            Long parsedLong = null;
            if (messageIdText != null) {
                parsedLong = IntParser.toLongOrNull(messageIdText);
            }
            // A missing or unparsable messageId falls back to the current time in milliseconds, so
            // every launched chat job still carries a long id.
            final long messageId = (parsedLong != null) ? parsedLong : System.currentTimeMillis();
            final String senderName = (String) dataMap.get("senderName");
            // The title is taken from data senderName first, then from the notification payload
            // title, then from a fixed fallback text; the body below uses the same order, starting
            // with the data body key.
            String title = senderName;
            if (senderName == null) {
                final NotificationInfo notification = remoteMessage.getNotification();
                if (notification != null) {
                    title = notification.title;
                }
                else {
                    title = null;
                }
                if (title == null) {
                    title = "\u041d\u043e\u0432\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435";
                }
            }
            final String messageBody = (String) dataMap.get("body");
            String body = messageBody;
            if (messageBody == null) {
                final NotificationInfo notification2 = remoteMessage.getNotification();
                if (notification2 != null) {
                    body = notification2.body;
                }
                else {
                    body = null;
                }
                if (body == null) {
                    body = "\u0423 \u0432\u0430\u0441 \u043d\u043e\u0432\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435";
                }
            }
            // The job receives the service and the parsed values, and onMessageReceived returns
            // without waiting for the job to finish.
            Launcher.launch(serviceScope, null, null, new ChatPushJob(this, contactId, messageId, title, body, null), 3);
            return;
        }
        if (type.equals("app_update")) {
            final String versionCodeText = (String) dataMap.get("versionCode");
            Integer parsedVersionCode = null;
            if (versionCodeText != null) {
                parsedVersionCode = IntParser.toIntOrNull(versionCodeText);
            }
            // Without a valid integer versionCode the update push is dropped.
            if (parsedVersionCode == null) {
                return;
            }
            final int versionCode = parsedVersionCode;
            final String versionName = (String) dataMap.get("versionName");
            // A missing or blank versionName is replaced by the version code as text, so
            // versionCode 42 with versionName "  " gives the label "42".
            String versionLabel = (versionName != null) ? versionName : "";
            if (StringUtils.isBlank(versionLabel)) {
                versionLabel = String.valueOf(versionCode);
            }
            final String downloadUrlText = (String) dataMap.get("downloadUrl");
            // A missing downloadUrl becomes an empty string rather than null.
            String downloadUrl = (downloadUrlText != null) ? downloadUrlText : "";
            // Title and body resolve in the same order as for chat: the data key first, then the
            // notification payload, then fixed text, with title and body as the data keys here.
            final String titleText = (String) dataMap.get("title");
            String title3 = titleText;
            if (titleText == null) {
                final NotificationInfo notification3 = remoteMessage.getNotification();
                if (notification3 != null) {
                    title3 = notification3.title;
                }
                else {
                    title3 = null;
                }
                if (title3 == null) {
                    // The fallback title is a fixed prefix followed by the version label, for
                    // example that prefix plus "42".
                    title3 = Strings.concat("\u0414\u043e\u0441\u0442\u0443\u043f\u043d\u043e \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0435 ", versionLabel);
                }
            }
            final String bodyText = (String) dataMap.get("body");
            String body3 = bodyText;
            if (bodyText == null) {
                final NotificationInfo notification4 = remoteMessage.getNotification();
                if (notification4 != null) {
                    body3 = notification4.body;
                }
                else {
                    body3 = null;
                }
                if (body3 == null) {
                    body3 = "\u041d\u0430\u0436\u043c\u0438\u0442\u0435, \u0447\u0442\u043e\u0431\u044b \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c \u043d\u043e\u0432\u0443\u044e \u0432\u0435\u0440\u0441\u0438\u044e";
                }
            }
            Launcher.launch(serviceScope, null, null, new AppUpdatePushJob(this, title3, body3, versionCode, versionLabel, downloadUrl, null), 3);
            return;
        }
        // Остальные типы: уведомление из notification payload
        final NotificationInfo notification5 = remoteMessage.getNotification();
        String title4 = null;
        if (notification5 != null) {
            title4 = notification5.title;
        }
        if (title4 == null) {
            title4 = "GOC Control";
        }
        final NotificationInfo notification6 = remoteMessage.getNotification();
        if (notification6 != null) {
            final String body4 = notification6.body;
            if (body4 != null) {
                Launcher.launch(serviceScope, null, null, new SuspendLambdaGroup(this, title4, body4, null, 25), 3);
            }
        }
    }

    // ─── Обновление FCM-токена ───────────────────────────────────────────────

    @Override
    public final void onNewToken(final String str) {
        // The new token is handed, with the service, to a background job, so onNewToken returns at
        // once.
        final SuspendActionLambda action = new SuspendActionLambda(this, str, null, 7);
        Launcher.launch(this.serviceScope, null, null, action, 3);
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the second check inside the lock
        // stops two threads from each creating one.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Injection runs before super.onCreate and only on the first call, pulling each dependency
        // from the application component held by the service component.
        if (!this.injected) {
            this.injected = true;
            final GocFirebaseMessagingService_GeneratedInjector generatedComponent = (GocFirebaseMessagingService_GeneratedInjector)this.generatedComponent();
            final GocFirebaseMessagingService service = (GocFirebaseMessagingService)UnsafeCasts.unsafeCast(this);
            final AppComponent appComponent = ((ServiceComponent) generatedComponent).appComponent;
            service.pushTokenManager = (PushTokenManager) appComponent.pushTokenManagerProvider.get();
            service.notificationDao = appComponent.notificationDao();
            service.pushNavigationStore = (PushNavigationStore) appComponent.pushNavigationStoreProvider.get();
            service.notifyStore = (NotifyStore) appComponent.notifyStoreProvider.get();
            service.unreadCounter = (UnreadCounter) appComponent.unreadCounterProvider.get();
            service.appUpdateNotifier = (AppUpdateNotifier) appComponent.appUpdateNotifierProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d("GocFCM", "FCM service destroyed");
    }
}
