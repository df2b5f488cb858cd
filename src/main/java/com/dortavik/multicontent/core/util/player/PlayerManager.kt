/*
 * Connects a video player fragment to a host lifecycle, publishes playback events through a state
 * flow, and ties audio focus to mute and unmute clicks. On create, it initializes the player
 * library and installs the mute, mute-overlay and close listeners. It then registers their plugins
 * with the Loader, places a Player in the video container, and subscribes to the will-play,
 * playing, complete and error events. Each callback switches to the lifecycle coroutine scope
 * before it writes the shared state. A pause, a close click or an error stops and destroys the
 * player, unregisters the plugins and abandons audio focus.
 */
package com.dortavik.multicontent.core.util.player

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.selvoro.video.player.Player
import com.dortavik.multicontent.core.util.ConnectionStateProvider
import com.dortavik.multicontent.core.util.player.plugins.ClosePlayerPlugin
import com.dortavik.multicontent.core.util.player.plugins.MuteOverlayPlugin
import com.dortavik.multicontent.core.util.player.plugins.MutePlugin
import io.meltaria.player.base.Event
import io.meltaria.player.plugin.Loader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The manager adds itself as an observer when it is built, so the lifecycle dispatches onCreate
 * and the later callbacks to it without any other wiring.
 */
class PlayerManager(
    private val context: Context,
    val lifecycle: Lifecycle,
    private val fragmentManager: FragmentManager,
    private val parameters: VideoOnTopParameters?,
) : DefaultLifecycleObserver, AudioManager.OnAudioFocusChangeListener {

    /**
     * The player is null until onCreate builds it and again after release or a close click.
     */
    private var player: Player? = null
    private var currentId: String? = null
    /**
     * These fields hold the exact listener objects written into the plugins' shared static fields,
     * so onDestroy can tell whether another manager has replaced them since.
     */
    private var ownMuteListener: MutePlugin.MuteListener? = null
    private var ownCloseListener: ClosePlayerPlugin.CloseListener? = null

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val pendingParams = HashMap<String, String>()
    /**
     * This flag lets only the first WILL_PLAY publish WillPlay until DID_COMPLETE clears it.
     */
    private var handlingEvent: Boolean = false

    /**
     * The flow starts at Initial and is exposed read-only as a nullable StateFlow.
     */
    private val mutableState = MutableStateFlow<PlayerEvent>(PlayerEvent.Initial)
    val state = mutableState as StateFlow<PlayerEvent?>

    init {
        lifecycle.addObserver(this)
    }

    /**
     * Focus changes are ignored; the listener exists because the focus request APIs need one.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        // do nothing, bypass events
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The library is initialized before any plugin is registered or any Player is created.
        io.meltaria.player.Player.initialize(context)

        // MutePlugin keeps one static listener, so the last manager to assign it receives every
        // mute click.
        MutePlugin.muteListener = object : MutePlugin.MuteListener {
            override fun onClick(id: String?, currentTime: Double?, volume: Volume) {
                // The mute event is published first and audio focus is changed afterwards, inside
                // the same coroutine.
                lifecycle.coroutineScope.launch {
                    val connection = ConnectionStateProvider.connectionState(context).value

                    mutableState.value = PlayerEvent.MuteEvent()

                    applyVolume(volume)
                }
            }
        }

        ownMuteListener = MutePlugin.muteListener

        Loader.register(MutePlugin.entry)

        // The overlay listener goes into the plugin entry instead of a static field, so onDestroy
        // has nothing to clear for it.
        Loader.register(MuteOverlayPlugin.listener(object : MuteOverlayPlugin.VolumeListener {
            override fun onClick(id: String?, currentTime: Double?, volume: Volume) {
                lifecycle.coroutineScope.launch {
                    val connection = ConnectionStateProvider.connectionState(context).value

                    mutableState.value = PlayerEvent.MuteOverlayEvent()

                    applyVolume(volume)
                }
            }
        }).entry)

        // A close click runs the same teardown as release but ends in CountDownSpacing instead of
        // Stopped.
        ClosePlayerPlugin.closeListener = object : ClosePlayerPlugin.CloseListener {
            override fun onClick(id: String?, currentTime: Double?) {
                lifecycle.coroutineScope.launch {
                    player?.stop()
                    player?.destroy()
                    player = null

                    // The plugins are unregistered by name, so these strings must match the names
                    // the plugins were registered under.
                    Loader.unregisterPlugin("MutePlugin")
                    Loader.unregisterPlugin(MuteOverlayPlugin.name)
                    Loader.unregisterPlugin("ClosePlayerPlugin")

                    applyVolume(Volume.MUTE)

                    val connection = ConnectionStateProvider.connectionState(context).value

                    mutableState.value = PlayerEvent.CountDownSpacing()
                }
            }
        }

        ownCloseListener = ClosePlayerPlugin.closeListener

        Loader.register(ClosePlayerPlugin.entry)

        // The Player fragment replaces whatever is in video_container_id; commit() is
        // asynchronous, so the fragment attaches later, while the event subscriptions below are
        // made at once.
        if (player == null) {
            player = Player().apply {
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(R.id.video_container_id, this)
                transaction.commit()
            }

            // For example, WILL_PLAY, WILL_PLAY, DID_COMPLETE, WILL_PLAY publishes WillPlay twice,
            // once before and once after the completion.
            player?.on(Event.WILL_PLAY.value) { bundle ->
                if (!handlingEvent) {
                    handlingEvent = true
                    lifecycle.coroutineScope.launch {
                        val connection = ConnectionStateProvider.connectionState(context).value

                        mutableState.value = PlayerEvent.WillPlay()
                    }
                }
            }

            player?.on(Event.PLAYING.value) { bundle ->
                lifecycle.coroutineScope.launch {
                    mutableState.value = PlayerEvent.Playing
                }
            }

            player?.on(Event.DID_COMPLETE.value) { bundle ->
                lifecycle.coroutineScope.launch {
                    mutableState.value = PlayerEvent.Completed
                }
                // The flag is cleared on the callback thread right away, not inside the launched
                // coroutine.
                handlingEvent = false
            }

            // CountDownParams is set and then replaced by Stopped within one coroutine, so a
            // conflated StateFlow collector may only ever see Stopped.
            player?.on(Event.ERROR.value) { bundle ->
                val params = bundle ?: Bundle(0)
                lifecycle.coroutineScope.launch {
                    mutableState.value = PlayerEvent.CountDownParams()
                    release()
                }
            }
        }
    }

    /**
     * The identity checks leave alone a listener that a newer manager has already installed; the
     * observer is removed last.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (MutePlugin.muteListener === ownMuteListener) MutePlugin.muteListener = null
        if (ClosePlayerPlugin.closeListener === ownCloseListener) ClosePlayerPlugin.closeListener = null
        ownMuteListener = null
        ownCloseListener = null
        lifecycle.removeObserver(this)
    }

    /**
     * Every pause destroys the player, and since only onCreate builds one, nothing here recreates
     * it on resume.
     */
    override fun onPause(owner: LifecycleOwner) {
        lifecycle.coroutineScope.launch {
            release()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        //do nothing, bypass event
    }

    override fun onStart(owner: LifecycleOwner) {
        //do nothing, bypass event
    }

    override fun onStop(owner: LifecycleOwner) {
        //do nothing, bypass event
    }

    /**
     * If the player is already null, stop and destroy are skipped, but the plugins are still
     * unregistered, focus is abandoned and Stopped is published.
     */
    private fun release() {
        player?.stop()
        player?.destroy()
        player = null

        Loader.unregisterPlugin("MutePlugin")

        Loader.unregisterPlugin(MuteOverlayPlugin.name)

        Loader.unregisterPlugin("ClosePlayerPlugin")

        applyVolume(Volume.MUTE)

        mutableState.value = PlayerEvent.Stopped
    }

    /**
     * MUTE abandons audio focus, UNMUTE requests transient gain, and any other value changes
     * nothing.
     */
    private fun applyVolume(volume: Volume) {

        // From API 26 onward, a focus request is built on each call with media usage and movie
        // content attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val playbackAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build()
            val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(playbackAttributes)
                .setOnAudioFocusChangeListener(this)
                .build()
            when (volume) {
                Volume.MUTE -> {
                    audioManager.abandonAudioFocusRequest(focusRequest)
                }

                Volume.UNMUTE -> {
                    audioManager.requestAudioFocus(focusRequest)
                }

                else -> Unit
            }
        } else {
            // Below API 26, the listener-based calls on STREAM_MUSIC are used instead.
            when (volume) {
                Volume.MUTE -> audioManager.abandonAudioFocus(this)
                Volume.UNMUTE -> audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                else -> Unit
            }
        }
    }
}
