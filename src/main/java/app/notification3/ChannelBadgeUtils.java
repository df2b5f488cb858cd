/*
 * Sets the badge flag on a notification channel object passed in by the caller.
 */
package app.notification3;

import android.app.NotificationChannel;

public final class ChannelBadgeUtils {
  public static void showBadge(NotificationChannel channel) {
    channel.setShowBadge(true);
  }
}
