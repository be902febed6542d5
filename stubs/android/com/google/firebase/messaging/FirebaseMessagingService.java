// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging), which
// no registry here serves. Only the members the app overrides. Nothing delivers pushes: the host
// (a test, or the start command) creates the service and calls onMessageReceived / onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
