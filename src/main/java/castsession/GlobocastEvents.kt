package castsession

import media.TrackSelection
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo

/** What a screen hears of the cast session: language changes, the media's state and its end. */
interface GlobocastEvents {
    fun onGlobocastChangeLanguageSettings(languageSettings: TrackSelection)

    fun onGlobocastEndPlayingMedia(lastPlaybackInfo: PlaybackInfo?)

    fun onGlobocastMediaStateUpdate(state: PlaybackInfo.State)
}
