// Stand-in for Firebase Cloud Messaging's message (no messaging server here), read from a
// delivered Intent's extras: "from" is the sender, "gcm.notification.body" the notification body,
// and every other extra is the data payload.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String BODY = "gcm.notification.body";
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public String getFrom() {
        return extras.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            // Other gcm. and google. keys land in data here; FCM drops them.
            if (!key.equals("from") && !key.equals(BODY)) {
                data.put(key, String.valueOf(extras.get(key)));
            }
        }
        return data;
    }

    public Notification getNotification() {
        return extras.containsKey(BODY) ? new Notification(extras.getString(BODY)) : null;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
