package globocast

import android.content.Context
import castsession.GlobocastEvents
import media.TrackSelection
import session.CastSession
import session.CastSingletons
import tv.com.selvoro.chromecastdeviceservice.CastConfig
import tv.com.selvoro.globocastsdk.api.connector.GlobocastConnector
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import java.lang.ref.WeakReference

/**
 * The cast SDK's front for a screen that casts: the receiver it was configured with, the connector
 * that reports cast devices connecting and going, and the session whose playback events it passes
 * on. The screen that configures it makes the one instance.
 */
class GloboCast(configs: List<CastConfig>, val contextReference: WeakReference<Context>) {
    val castConfig: CastConfig? = configs.firstOrNull()
    val globocastConnector: GlobocastConnector? = GlobocastConnector()
    val globocastSession: GlobocastSession? = GlobocastSession(CastSingletons.castSession)

    companion object {
        var instance: GloboCast? = null
    }
}

/**
 * Passes the cast session's state changes, its end (playing, then idle) and its track selections on
 * to the events registered here.
 */
class GlobocastSession(session: CastSession) {
    val events = mutableListOf<GlobocastEvents>()
    private var lastState: PlaybackInfo.State? = null

    private val statusListener = object : CastSession.StatusListener {
        override fun onStatusChanged(info: PlaybackInfo?) {
            val state = info?.state ?: return
            val ended = lastState == PlaybackInfo.State.PLAYING && state == PlaybackInfo.State.IDLE
            lastState = state
            events.toList().forEach {
                it.onGlobocastMediaStateUpdate(state)
                if (ended) it.onGlobocastEndPlayingMedia(info)
            }
        }
    }

    private val trackSelectionListener = object : CastSession.TrackSelectionListener {
        override fun onTrackSelectionChanged(trackSelection: TrackSelection) {
            events.toList().forEach { it.onGlobocastChangeLanguageSettings(trackSelection) }
        }
    }

    init {
        session.statusListeners.add(statusListener)
        session.listenerRegistry.add(trackSelectionListener)
    }
}
