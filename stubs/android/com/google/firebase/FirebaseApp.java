// Stand-in for com.google.firebase.FirebaseApp (firebase-common), which no registry here serves.
// Only the members the app calls: the default app lives in this process until it ends.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseApp {
    private static final Object LOCK = new Object();
    private static final List<FirebaseApp> APPS = new ArrayList<>();

    private final Context applicationContext;
    private final FirebaseOptions options;

    private FirebaseApp(Context applicationContext, FirebaseOptions options) {
        this.applicationContext = applicationContext;
        this.options = options;
    }

    public static List<FirebaseApp> getApps(Context context) {
        synchronized (LOCK) {
            return Collections.unmodifiableList(new ArrayList<>(APPS));
        }
    }

    /** Like the library, a second default app is refused. */
    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        synchronized (LOCK) {
            if (!APPS.isEmpty()) {
                throw new IllegalStateException("FirebaseApp name [DEFAULT] already exists!");
            }
            FirebaseApp app = new FirebaseApp(context.getApplicationContext(), options);
            APPS.add(app);
            return app;
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            if (APPS.isEmpty()) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            return APPS.get(0);
        }
    }

    public Context getApplicationContext() { return applicationContext; }

    public FirebaseOptions getOptions() { return options; }
}
