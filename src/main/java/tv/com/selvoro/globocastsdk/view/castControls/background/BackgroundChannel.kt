/*
 * Builds the cast notification's channel at low importance. Two helpers turn off its vibration and
 * show it in full on the lock screen.
 */
package tv.com.selvoro.globocastsdk.view.castControls.background

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager

/** The cast notification's channel: its id is the one the service's notifications name. */
internal object BackgroundChannelFactory {
    /**
     * Low importance means the channel's notifications arrive without sound.
     */
    fun create(): NotificationChannel =
        NotificationChannel("BackgroundPlaybackService", "Transmissão", NotificationManager.IMPORTANCE_LOW)
}

internal object ChannelDefaults {
    fun configure(channel: NotificationChannel) {
        channel.enableVibration(false)
    }
}

internal object ChannelAttributes {
    fun configure(channel: NotificationChannel) {
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }
}
