/*
 * Creates the fallback notification channel under a fixed id, the same id FallbackChannelUtils
 * looks up, and can turn on vibration for a channel object.
 */
package app.notification3;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class FallbackChannelFactory
{

    public static NotificationChannel createFallbackChannel(String name)
    {
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void enableVibration(NotificationChannel channel)
    {
        channel.enableVibration(true);
    }

}
