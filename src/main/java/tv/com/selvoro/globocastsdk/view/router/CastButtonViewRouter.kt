package tv.com.selvoro.globocastsdk.view.router

import castmanager.GCCastButtonView
import castmanager.GCManagerWrapper
import casterrors.CastSessionError
import tv.com.selvoro.chromecastdeviceservice.CastRoute
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.commons.weakReferences.WeakReferenceRegistry

/**
 * Receives cast session events from the shared GCManagerWrapper instance for one cast button view.
 */
class CastButtonViewRouter(val view: GCCastButtonView) : BaseRouter(), GCManagerWrapper.Listener {

    val listeners = WeakReferenceRegistry<GCCastButtonViewListener>()

    init {
        // Registration happens during construction, so the wrapper holds this router before any
        // caller can use it, and events may arrive right away.
        GCManagerWrapper.instance.addListener(this)
    }

    override fun onCastSessionFailedToStart(error: CastSessionError) {
        dispatch {
            // Reads the view's delegate without forwarding the event.
            view.delegate
        }
    }

    override fun onCastSessionStarted(route: CastRoute) {
        dispatch {
            // Reads the view's delegate without forwarding the event.
            view.delegate
        }
    }

    override fun onCastSessionEnded(playbackInfo: PlaybackInfo?) {
        dispatch {
            // Reads the view's delegate without forwarding the event.
            view.delegate
        }
    }
}
