/*
 * Builds a notification channel with the caller's id and name at default importance; nothing here
 * registers it.
 */
package app.notification3;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelFactory
{
    public static NotificationChannel createChannel(String id, String name)
    {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

}
