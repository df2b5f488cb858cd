/*
 * Manages picture-in-picture for a player hosted in a Fragment. `attach` stores the player and
 * core and syncs the PiP flag from the activity. `enterPip` enters PiP only when PiP isn't
 * disabled and playback is playing. The start and stop callbacks toggle the flag, hide or show a
 * configured view, and fire enter or exit events on the core and every container. They also
 * register and unregister a receiver that forwards custom actions to `PipActions`. Call `attach`
 * first: until then `core` is null and most methods do nothing.
 */
package com.selvoro.video.player.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.util.Rational
import android.view.View
import androidx.fragment.app.Fragment
import com.selvoro.cartolafc.videos.video.PictureInPictureParamsFactory
import io.meltaria.player.Player
import io.meltaria.player.base.Event
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.extensions.setInPictureInPictureMode

class PipManager(
        private val customActionReceiver: PipActions = PipActions()
) : PipListener {

    private var player: Player? = null
    private var core: Core? = null
    /**
     * One builder is shared by `enterPip` and `updatePipActions`, so a ratio or actions set
     * earlier stay in later builds.
     */
    private val pipParamsBuilder = PictureInPictureParamsFactory.createBuilder()

    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Broadcasts that arrive before `attach` are dropped, and null intents are ignored.
            val core = core ?: return
            intent?.let { customActionReceiver.onActionReceived(core, it) }
        }
    }

    override fun attach(player: Player, core: Core?) {
        this.core = core
        this.player = player

        val pipDelegate = getActivity()
        // With no activity, because the player isn't a Fragment or isn't attached, the flag is set
        // to false.
        setInPipFlag(pipDelegate?.isInPictureInPictureMode == true)
    }

    override fun enterPip() {
        try {
            if (canEnterPip()) {
                // The ratio is null when the video size is unknown and is passed on as-is.
                val params = pipParamsBuilder.setAspectRatio(getAspectRatio()).build()
                getActivity()?.let { PictureInPictureCompat.enterPictureInPicture(it, params) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPipStarted() {
        setInPipFlag(true)

        core?.activeContainer?.options?.let { VideoInfoParser.getViewToHideInPip(it) }?.let { it.visibility = View.GONE }

        triggerEvent(Event.DID_ENTER_PIP.value)

        // On API 33 and above, registration goes through `WindowReceiverCompat`; lower levels call
        // `registerReceiver` directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity()?.let {
                WindowReceiverCompat.registerReceiver(it, actionReceiver, customActionReceiver.createIntentFilter())
            }
        } else {
            getActivity()?.registerReceiver(actionReceiver, customActionReceiver.createIntentFilter())
        }

        // Actions are refreshed after the receiver is registered, so their intents have a
        // listener.
        updatePipActions()
    }

    override fun onPipStopped() {
        setInPipFlag(false)

        core?.activeContainer?.options?.let { VideoInfoParser.getViewToHideInPip(it) }?.let { it.visibility = View.VISIBLE }

        triggerEvent(Event.DID_EXIT_PIP.value)
        // Android's `unregisterReceiver` throws `IllegalArgumentException` for a receiver that
        // isn't registered, for example when stop arrives without a matching start.
        try {
            getActivity()?.unregisterReceiver(actionReceiver)
        } catch (exception: Exception) {
            Log.d("SupportedPipManager", exception.message.toString())
        }
    }

    override fun updatePipActions() {
        // Does nothing with no active playback, or when the options disable PiP.
        val playback = core?.activePlayback ?: return

        if (isPipDisabled()) return

        PictureInPictureParamsCompat.setActions(pipParamsBuilder, customActionReceiver.createActions(playback))

        try {
            getActivity()?.setPictureInPictureParams(pipParamsBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The options are written back through the property setter instead of relying only on mutating
     * the returned object.
     */
    private fun setInPipFlag(value: Boolean) {
        core?.let {
            val options = it.options
            options.setInPictureInPictureMode(value)
            it.options = options
        }
    }

    private fun triggerEvent(event: String) {
        core?.trigger(event)
        core?.containers?.forEach { it.trigger(event) }
    }

    /**
     * Null unless the player is a Fragment, and every activity call above is then skipped.
     */
    private fun getActivity() = (player as? Fragment)?.activity

    private fun getAspectRatio(): Rational? {
        val displayWidth = core?.activePlayback?.videoWidth ?: return null
        val displayHeight = core?.activePlayback?.videoHeight ?: return null
        // For example, a 1920x1080 video gives Rational(1920, 1080).
        return Rational(displayWidth, displayHeight)
    }

    private fun isPipDisabled(): Boolean {
        // With no core attached, PiP counts as not disabled.
        val options = core?.options ?: return false
        return VideoInfoParser.isPictureInPictureDisabled(options)
    }

    private fun isPlaying(): Boolean = core?.activePlayback?.state == Playback.State.PLAYING

    private fun canEnterPip(): Boolean = !isPipDisabled() && isPlaying()
}
