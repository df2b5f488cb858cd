// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player

import android.app.PictureInPictureParams
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import io.meltaria.player.base.BaseObject
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.base.Options
import io.meltaria.player.components.Core

/**
 * The player screen: configure makes (or updates) the core that loads the source, and play, pause
 * and stop go to its playback; the core events named in coreEventsToListen are passed on to
 * whoever listens here with on. It shows an empty frame.
 */
open class Player(
    val coreEventsToListen: Set<String> = emptySet(),
    val playerMediaControlMode: Any? = null,
    val playerPlayMode: Any? = null
) : Fragment() {

    private val events = BaseObject()

    var core: Core? = null
        private set

    var fullscreen: Boolean = false
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BaseObject.applicationContext = context.applicationContext
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    open fun configure(options: Options) {
        val current = core
        if (current == null) {
            core = Core(options).also { newCore ->
                coreEventsToListen.forEach { event ->
                    events.listenTo(newCore, event) { bundle -> events.trigger(event, bundle) }
                }
                newCore.load()
            }
        } else {
            current.options = options
            current.load()
        }
    }

    /** The state of the playback the core plays; NONE before anything is loaded. */
    val state: State
        get() = State.valueOf((core?.activePlayback?.state ?: io.meltaria.player.components.Playback.State.NONE).name)

    /** This player's id as an event emitter. */
    val id: String
        get() = events.id

    fun stopListening() = events.stopListening()

    /** Puts the hosting activity in picture-in-picture (API 26 and up). */
    fun enterPictureInPictureMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity?.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        }
    }

    fun on(eventName: String, handler: (Bundle?) -> Unit): String = events.on(eventName, handler)

    fun off(listenId: String) = events.off(listenId)

    fun destroyCore() {
        events.stopListening()
        core?.destroy()
        core = null
    }

    fun setFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
        core?.trigger(if (fullscreen) InternalEvent.DID_ENTER_FULLSCREEN.value else InternalEvent.DID_EXIT_FULLSCREEN.value, null)
    }

    enum class State { NONE, IDLE, PLAYING, PAUSED, STALLING, ERROR }

    companion object {
        /** Readies the framework for the application: the context its views and playbacks use. */
        @JvmStatic
        fun initialize(context: Context) {
            BaseObject.applicationContext = context.applicationContext
        }
    }

    fun play(): Boolean = core?.activeContainer?.playback?.play() ?: false

    fun pause(): Boolean = core?.activeContainer?.playback?.pause() ?: false

    fun stop(): Boolean = core?.activeContainer?.playback?.stop() ?: false
}
