// Stand-in for Airship's FCM integration (Airship is not served). A message that carries an Airship
// alert is shown as a notification; tapping it hands the message to NotificationOpenedReceiver, which
// broadcasts the open to the app's AirshipReceivers. There is no Airship server to register a new token with.
package com.urbanairship.push.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.AirshipReceiver;
import com.urbanairship.push.NotificationOpenedReceiver;
import com.urbanairship.push.PushMessage;

import java.util.Map;

public class AirshipFirebaseIntegration {

    private static final String CHANNEL_ID = "com.urbanairship.default";

    public static void processMessageSync(Context context, RemoteMessage message) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        PushMessage push = new PushMessage(bundle);
        if (push.getAlert() == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = (int) System.currentTimeMillis();
        Intent opened = new Intent(context, NotificationOpenedReceiver.class)
                .putExtra(AirshipReceiver.EXTRA_PUSH_MESSAGE_BUNDLE, bundle);
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, id, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentText(push.getAlert())
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build());
    }

    public static void processNewToken(Context context) {
    }
}
