package tv.com.selvoro.globocastsdk.view.languageSettings

import media.TrackSelection
import session.CastSession

/** Applies a track selection to every view that listens to the session's track choices. */
class AnalyticsEventBuilder(val castSession: CastSession) {
    fun applySelection(trackSelection: TrackSelection) {
        castSession.listenerRegistry.references().forEach { it.get()?.onTrackSelectionChanged(trackSelection) }
    }
}
