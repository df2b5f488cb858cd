/*
 * Turns playback-control broadcasts into commands on the shared cast session's player. The
 * intent's action must contain the configured action string, and the PlaybackActionType ordinal in
 * its KEY extra picks the command. A missing extra reads as -1 and matches no branch.
 */
package tv.com.selvoro.globocastsdk.view.castControls.background

import session.CastSingletons
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import tv.com.selvoro.globocastsdk.R
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo

class PlaybackControlsBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        val action = context.getString(R.string.action_type_playback_activate) ?: return
        intent ?: return
        val type = intent.getIntExtra(PlaybackActionType.KEY, -1)
        // Here `in` is a substring test on the intent's action string.
        if (action !in intent.action ?: return) return
        when (type) {
            PlaybackActionType.PLAY_PAUSE.ordinal -> {
                CastSingletons.castSession.let {
                    // Pauses only when the session is known to be playing; any other or unknown
                    // state starts playback.
                    if (it.currentPlaybackInfo?.state == PlaybackInfo.State.PLAYING) {
                        it.player?.pause()
                     } else it.player?.play()
                }
            }
            PlaybackActionType.STOP.ordinal -> {
                CastSingletons.castSession.let {
                    // The session's media is cleared before the player stops.
                    it.media = null
                    it.player?.stop()
                }
            }
            PlaybackActionType.MUTE.ordinal -> {
                CastSingletons.castSession.let {
                    val currentlyMuted = it.player?.volumeState
                    // Mutes only when the volume state is known and unmuted; otherwise, including
                    // a null state, it unmutes.
                    if (currentlyMuted != null && !currentlyMuted.muted) {
                        it.player?.setMuted(true)
                    } else it.player?.setMuted(false)
                }
            }
            PlaybackActionType.FORWARD.ordinal -> {
                CastSingletons.castSession.player?.seekBy(10)
            }
            PlaybackActionType.BACKWARD.ordinal -> {
                CastSingletons.castSession.player?.seekBy(-10)
            }
        }
    }
}
