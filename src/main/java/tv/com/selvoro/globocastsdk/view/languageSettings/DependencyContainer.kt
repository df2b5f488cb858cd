package tv.com.selvoro.globocastsdk.view.languageSettings

import java.lang.ref.WeakReference
import media.TrackSelection
import session.CastSession

/**
 * The language settings' controller: listens to the session's track choices and hands each one
 * to its view.
 */
class DependencyContainer(
    val analyticsBuilder: AnalyticsEventBuilder,
    listener: CountDownStyle
) : CastSession.TrackSelectionListener {

    interface CountDownStyle {
        fun updateLanguages(trackSelection: TrackSelection)
    }

    private val listenerReference = WeakReference(listener)

    init {
        analyticsBuilder.castSession.listenerRegistry.add(this)
    }

    override fun onTrackSelectionChanged(trackSelection: TrackSelection) {
        listenerReference.get()?.updateLanguages(trackSelection)
    }
}
