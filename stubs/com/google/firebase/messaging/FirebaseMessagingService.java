// Stand-in for Firebase Cloud Messaging (not served on Maven Central). There is no push server
// here: the app's service subclasses this, and a message reaches it as Android would deliver it,
// through onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
