package notification

import android.app.NotificationChannel

/** The cast notification's channel makes no sound: it changes with every playback update. */
object NotificationChannels {
    fun configure(channel: NotificationChannel) {
        channel.setSound(null, null)
    }
}
