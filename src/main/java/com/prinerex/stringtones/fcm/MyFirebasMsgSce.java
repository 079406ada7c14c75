package com.prinerex.stringtones.fcm;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Messaging service that only logs what comes in; it does not show or store messages.
 */
public class MyFirebasMsgSce extends FirebaseMessagingService {
    @Override
    public void s(String str) {
        super.s(str);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.p());
        // The data payload is logged only when it is non-empty, and the notification body only
        // when a notification part exists.
        if (remoteMessage.f().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.f());
        }
        if (remoteMessage.s() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.s().a());
        }
    }
}
