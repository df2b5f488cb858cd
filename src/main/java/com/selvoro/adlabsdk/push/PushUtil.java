/*
 * Tells whether a notification posted on a given channel would be shown to the user.
 */
package com.selvoro.adlabsdk.push;

import platform.compat.SystemServices;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

public class PushUtil {

    public Context context;

    public PushUtil(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public boolean areNotificationsEnabled(String channelID) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // On API 26+ with an existing channel, both the app-wide switch and a channel importance
        // other than NONE are required. Below API 26, or when the channel is missing, only the
        // app-wide setting counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) SystemServices.getNotificationService(context);
            if (notificationManager.getNotificationChannel(channelID) != null) {
                return notificationManager.areNotificationsEnabled()
                        && notificationManager.getNotificationChannel(channelID).getImportance()
                        != NotificationManager.IMPORTANCE_NONE;
            }
        }
        return notificationManagerCompat.areNotificationsEnabled();
    }
}
