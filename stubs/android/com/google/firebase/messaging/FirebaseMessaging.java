// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging), which no
// registry here serves. Only the members the app calls. There is no Firebase backend: the
// registration token is made here once per process, and pushes arrive when the host calls
// FirebaseMessagingService.onMessageReceived itself.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private volatile boolean autoInitEnabled;
    private String token;

    private FirebaseMessaging() {
    }

    /** Like the library, this needs the default FirebaseApp. */
    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public boolean isAutoInitEnabled() { return autoInitEnabled; }

    public void setAutoInitEnabled(boolean enabled) { this.autoInitEnabled = enabled; }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = "standin-" + UUID.randomUUID().toString().replace("-", "");
        }
        return Tasks.forResult(token);
    }
}
