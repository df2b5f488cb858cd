/*
 * Gathers the media title, device name and play and mute state from the cast controls into one
 * Content. After each change it asks the listener to reload the notification, which then calls
 * buildRemoteViews with that Content. Device, play and mute changes only trigger a refresh once a
 * media title has set content; before that they are just stored. Dismissing, or an empty media
 * state, clears content and tells the listener to dismiss. Context and listener are held weakly,
 * so building returns null once either is gone.
 */
package tv.com.selvoro.globocastsdk.view.castControls.background

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import device.CastDevice
import java.lang.ref.WeakReference
import media.MediaItem
import playback.PlaybackTime
import tv.com.selvoro.globocastsdk.R
import tv.com.selvoro.globocastsdk.view.castControls.CastControlsContract
import tv.com.selvoro.globocastsdk.view.castControls.CastControlsController
import tv.com.selvoro.globocastsdk.view.castControls.viewModels.PlaybackState

/**
 * The cast notification's view of the controls: it keeps what the notification shows and asks
 * the service to rebuild it on each change. Its buttons send PlaybackControlsBroadcast intents.
 */
class NotificationState(context: Context, listener: NotificationStateListener) : CastControlsContract {

    interface NotificationStateListener {
        fun reloadNotification()
        fun getAppPackage(): String
        fun dismiss()
    }

    data class Content(val title: String?, val text: String?, val playing: Boolean, val muted: Boolean)

    val contextRef = WeakReference(context)
    val listenerRef = WeakReference(listener)
    var controllerRef: WeakReference<CastControlsController>? = null
    /**
     * FLAG_UPDATE_CURRENT lets a rebuilt intent replace the extras of the one already registered
     * under the same request code.
     */
    val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    /** Null until the media is known: no notification is shown before. */
    var content: Content? = null
        private set

    private var deviceName: String? = null
    private var playing = false
    private var muted = false

    fun buildRemoteViews(layoutId: Int, content: Content): RemoteViews? {
        val context = contextRef.get() ?: return null
        val packageName = listenerRef.get()?.getAppPackage() ?: return null
        return RemoteViews(packageName, layoutId).apply {
            setTextViewText(R.id.media_title, content.title)
            setTextViewText(R.id.device_name, content.text)
            setImageViewResource(R.id.play_stop_btn, if (content.playing) R.drawable.ic_pause_image_view_bg else R.drawable.ic_play_image_view_bg)
            setImageViewResource(R.id.mute_btn, if (content.muted) R.drawable.ic_unmute_button else R.drawable.ic_mute_button)
            setOnClickPendingIntent(R.id.play_stop_btn, actionIntent(context, PlaybackActionType.PLAY_PAUSE))
            setOnClickPendingIntent(R.id.stop_cast_btn, actionIntent(context, PlaybackActionType.STOP))
            setOnClickPendingIntent(R.id.mute_btn, actionIntent(context, PlaybackActionType.MUTE))
            setOnClickPendingIntent(R.id.backward_btn, actionIntent(context, PlaybackActionType.BACKWARD))
            setOnClickPendingIntent(R.id.forward_btn, actionIntent(context, PlaybackActionType.FORWARD))
        }
    }

    private fun actionIntent(context: Context, type: PlaybackActionType): PendingIntent {
        val intent = Intent(context, PlaybackControlsBroadcast::class.java)
            .setAction(context.getString(R.string.action_type_playback_activate))
            .putExtra(PlaybackActionType.KEY, type.ordinal)
        // The action's ordinal is the request code, so each of the five buttons gets its own
        // pending intent instead of all of them sharing one intent and its extras.
        return PendingIntent.getBroadcast(context, type.ordinal, intent, pendingIntentFlags)
    }

    /**
     * The default keeps the current title, so a device, play or mute change rebuilds Content
     * without losing it. deviceName fills the text line.
     */
    private fun update(title: String? = content?.title) {
        content = Content(title, deviceName, playing, muted)
        listenerRef.get()?.reloadNotification()
    }

    override fun displayMedia(media: MediaItem) = update(media.title)

    override fun displayDeviceInfo(device: CastDevice) {
        deviceName = device.name
        // This guard keeps the notification hidden until media has arrived.
        if (content != null) update()
    }

    override fun displayPlayPauseState(playbackState: PlaybackState) {
        // Only ON counts as playing, so LOADING shows the play icon just as OFF does.
        playing = playbackState == PlaybackState.ON
        if (content != null) update()
    }

    override fun displayMuteState(state: PlaybackState) {
        muted = state == PlaybackState.ON
        if (content != null) update()
    }

    override fun dismiss() {
        content = null
        listenerRef.get()?.dismiss()
    }

    override fun displayMediaEmptyState() = dismiss()

    /**
     * Playback time is not shown in the notification, so both time calls do nothing.
     */
    override fun displayPlaybackTimeEmptyState() {}

    override fun displayPlaybackTime(playbackTime: PlaybackTime) {}
}
