// Stand-in for the Firebase Messaging service base class (FirebaseMessagingService): d is
// onMessageReceived, e is onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import z2.x_2;

/** A service told of received messages (d) and of new registration tokens (e); both do nothing here. */
public class FirebaseMessagingService extends Service {

    public FirebaseMessagingService() {
    }

    public void d(x_2 message) {
    }

    public void e(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
