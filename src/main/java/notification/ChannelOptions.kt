package notification

import android.app.NotificationChannel

/** The cast notification's channel shows no badge. */
object ChannelOptions {
    fun configure(channel: NotificationChannel) {
        channel.setShowBadge(false)
    }
}
