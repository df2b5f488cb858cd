/*
 * Fetches the fallback channel from NotificationManager by the same fixed id
 * FallbackChannelFactory creates it with. It can also make a channel's notifications fully visible
 * on the lock screen, changing only the object passed in.
 */
package app.notification3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class FallbackChannelUtils
{

    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager)
    {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static void setLockscreenPublic(NotificationChannel fallbackChannel)
    {
        fallbackChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

}
