/*
 * Drives the custom buttons of a media notification from the state of Meltaria's active playback.
 * The notification manager first asks createCustomActions for a map of key to button, then
 * repeatedly asks getCustomActions which keys to show, and routes a tapped key back to
 * onCustomAction, which calls the playback, the quick-seek controller or core. Background and
 * foreground events from core update one shared flag that decides whether a close button is
 * offered. The class must therefore be built with the same core whose playback it controls.
 */
package com.selvoro.video.player.internal

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.selvoro.video.player.R.drawable
import com.selvoro.video.player.R.string
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.utils.isIdle
import io.meltaria.player.utils.isLiveWithoutDvr

/**
 * Bridges Meltaria's core to PlayerNotificationManager. Every button is built once in
 * createCustomActions, and getCustomActions picks which keys appear for the current state.
 */
internal class CustomActionProvider(
    private val core: Core,
    private val manager: QuickSeekController = QuickSeekController()
) : PlayerNotificationManager.CustomActionReceiver {

    /**
     * Starts true, so until core reports entering the foreground the close button is included
     * whenever a normal, non-error playback is shown.
     */
    private var inBackground = true

    init {
        core.on(InternalEvent.DID_ENTER_BACKGROUND.value) {
            inBackground = true
        }

        core.on(InternalEvent.DID_ENTER_FOREGROUND.value) {
            inBackground = false
        }
    }

    /**
     * Builds all nine buttons up front, disabled variants included; each key maps to a broadcast
     * PendingIntent whose intent action is that same key, so onCustomAction later receives exactly
     * the key that was tapped.
     */
    override fun createCustomActions(context: Context, instanceId: Int): MutableMap<String, NotificationCompat.Action> {
        val actions = mutableMapOf<String, NotificationCompat.Action>()

        actions[PLAYER_QUICK_SEEK_BACKWARD] = createPendingAction(
            PLAYER_QUICK_SEEK_BACKWARD,
            context,
            instanceId,
            drawable.ic_quick_seek_hint_backward,
            string.quickseek_backward
        )

        actions[PLAYER_QUICK_SEEK_BACKWARD_DISABLED] = createPendingAction(
            PLAYER_QUICK_SEEK_BACKWARD_DISABLED,
            context,
            instanceId,
            drawable.ic_quick_seek_hint_backward_disabled,
            string.quickseek_backward_disabled
        )

        actions[PLAYER_PLAY] = createPendingAction(
            PLAYER_PLAY,
            context,
            instanceId,
            drawable.ic_baseline_play_32,
            string.play
        )

        actions[PLAYER_PAUSE] = createPendingAction(
            PLAYER_PAUSE,
            context,
            instanceId,
            drawable.ic_baseline_pause_32,
            string.pause
        )

        actions[PLAYER_DISABLED_PAUSE] = createPendingAction(
            PLAYER_DISABLED_PAUSE,
            context,
            instanceId,
            drawable.ic_baseline_pause_disabled_32,
            string.pause_disabled
        )

        actions[PLAYER_STOP] = createPendingAction(
            PLAYER_STOP,
            context,
            instanceId,
            drawable.ic_baseline_stop_32,
            string.stop
        )

        actions[PLAYER_QUICK_SEEK_FORWARD] = createPendingAction(
            PLAYER_QUICK_SEEK_FORWARD,
            context,
            instanceId,
            drawable.ic_quick_seek_hint_forward,
            string.quickseek_forward
        )

        actions[PLAYER_QUICK_SEEK_FORWARD_DISABLED] = createPendingAction(
            PLAYER_QUICK_SEEK_FORWARD_DISABLED,
            context,
            instanceId,
            drawable.ic_quick_seek_hint_forward_disabled,
            string.quickseek_forward_disabled
        )

        actions[PLAYER_CLOSE] = createPendingAction(
            PLAYER_CLOSE,
            context,
            instanceId,
            drawable.ic_baseline_close_24,
            string.close_notification
        )

        return actions
    }

    /**
     * Keys come back in display order: backward, the play/pause/stop slot, forward, then close
     * when in the background. Example: a non-ad playback that cannot play but can pause, with both
     * seeks allowed, while in the background, yields backward, pause, forward, close.
     */
    override fun getCustomActions(player: Player): MutableList<String> {
        val playback = core.activePlayback ?: return mutableListOf()
        // During an ad both seek buttons are always the disabled variants and no close button is
        // added, whatever inBackground holds.
        if (playback.mediaType == Playback.MediaType.AD) {
            return mutableListOf(
                PLAYER_QUICK_SEEK_BACKWARD_DISABLED,
                if (playback.canPlay) PLAYER_PLAY else PLAYER_DISABLED_PAUSE,
                PLAYER_QUICK_SEEK_FORWARD_DISABLED
            )
        }

        // An errored playback shows no custom buttons at all.
        if (playback.state == Playback.State.ERROR) {
            return mutableListOf()
        }

        val actions = mutableListOf<String>()

        actions.add(
            if (manager.isSeekAvailable(playback)) {
                PLAYER_QUICK_SEEK_BACKWARD
            } else {
                PLAYER_QUICK_SEEK_BACKWARD_DISABLED
            }
        )

        actions.add(
            if (playback.canPlay) {
                PLAYER_PLAY
            } else {
                // STOP fills the middle slot when the playback can neither play nor pause.
                if (playback.canPause) PLAYER_PAUSE else PLAYER_STOP
            }
        )

        actions.add(
            if (manager.isSeekableInRange(playback)) {
                PLAYER_QUICK_SEEK_FORWARD
            } else {
                PLAYER_QUICK_SEEK_FORWARD_DISABLED
            }
        )

        if (inBackground) {
            actions.add(PLAYER_CLOSE)
        }

        return actions
    }

    /**
     * Only enabled keys are handled; the disabled variants and unknown keys match no branch, so
     * tapping them does nothing. With no active playback every tap is ignored.
     */
    override fun onCustomAction(player: Player, action: String, intent: Intent) {
        val playback = core.activePlayback ?: return

        when (action) {
            // An idle playback is reloaded through core rather than played directly.
            PLAYER_PLAY -> if (playback.isIdle()) {
                handleIdlePlayerPlay()
            } else {
                playback.play()
            }
            PLAYER_PAUSE -> playback.pause()
            PLAYER_STOP -> playback.stop()
            PLAYER_QUICK_SEEK_BACKWARD -> manager.seekBackward(core)
            PLAYER_QUICK_SEEK_FORWARD -> manager.seekForward(core)
            PLAYER_CLOSE -> dismissNotification()
        }
    }

    private fun handleIdlePlayerPlay() {
        core.load()
    }

    /**
     * Stops live streams without DVR and pauses everything else, then tells the active container,
     * if there is one, that closing the notification was requested.
     */
    private fun dismissNotification() {
        val playback = core.activePlayback ?: return

        if (playback.isLiveWithoutDvr()) {
            playback.stop()
        } else {
            playback.pause()
        }

        // Uses this player's own InternalEvent, hence the full name, since Meltaria's InternalEvent
        // is imported.
        core.activeContainer?.trigger(com.selvoro.video.player.base.InternalEvent.DID_REQUEST_CLOSE_NOTIFICATION.value)
    }

    private fun createPendingAction(
        action: String,
        context: Context,
        instanceId: Int,
        drawableId: Int,
        labelId: Int
    ): NotificationCompat.Action {
        return NotificationCompat.Action(
            drawableId,
            context.getString(labelId),
            buildPendingIntent(action, context, instanceId)
        )
    }

    /**
     * setPackage limits delivery to this app, and the instance id extra lets
     * PlayerNotificationManager match the intent to its own instance. All actions share instanceId
     * as request code, so their PendingIntents differ only by intent action, which is enough for
     * Android to keep them apart; FLAG_UPDATE_CURRENT refreshes the extras of one that already
     * exists.
     */
    private fun buildPendingIntent(action: String, context: Context, instanceId: Int): PendingIntent {
        val intent = Intent(action)
        intent.setPackage(context.packageName)
        intent.putExtra(PlayerNotificationManager.EXTRA_INSTANCE_ID, instanceId)

        // FLAG_IMMUTABLE exists only from API 23 (M), so older releases get FLAG_UPDATE_CURRENT
        // alone.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else PendingIntent.FLAG_UPDATE_CURRENT

        return PendingIntent.getBroadcast(context, instanceId, intent, flags)
    }

    companion object {
        /**
         * Disabled keys append ".disabled", e.g.
         * "com.selvoro.video.player.quickseek.backward.disabled".
         */
        const val PLAYER_QUICK_SEEK_BACKWARD = "com.selvoro.video.player.quickseek.backward"
        const val PLAYER_QUICK_SEEK_BACKWARD_DISABLED = "$PLAYER_QUICK_SEEK_BACKWARD.disabled"
        const val PLAYER_QUICK_SEEK_FORWARD = "com.selvoro.video.player.quickseek.forward"
        const val PLAYER_QUICK_SEEK_FORWARD_DISABLED = "$PLAYER_QUICK_SEEK_FORWARD.disabled"
        const val PLAYER_PLAY = "com.selvoro.video.player.play"
        const val PLAYER_STOP = "com.selvoro.video.player.stop"
        const val PLAYER_CLOSE = "com.selvoro.video.player.close"
        const val PLAYER_PAUSE = "com.selvoro.video.player.pause"
        /**
         * Shown only during an ad that cannot play; onCustomAction ignores it.
         */
        const val PLAYER_DISABLED_PAUSE = "$PLAYER_PAUSE.disabled"
    }
}
