/*
 * Declares the display calls that the cast controls make on a view. The last three have empty
 * defaults, so a view may ignore mute state, language settings and muting.
 */
package tv.com.selvoro.globocastsdk.view.castControls

import device.CastDevice
import media.MediaItem
import playback.PlaybackTime
import tv.com.selvoro.globocastsdk.view.castControls.viewModels.PlaybackState

/** What CastControlsController shows: the expanded controls' presenter or the notification. */
interface CastControlsContract {
    fun displayPlayPauseState(playbackState: PlaybackState)
    fun displayMedia(media: MediaItem)
    fun displayDeviceInfo(device: CastDevice)
    fun dismiss()
    fun displayMediaEmptyState()
    fun displayPlaybackTimeEmptyState()
    fun displayPlaybackTime(playbackTime: PlaybackTime)
    /**
     * NotificationState overrides this to swap its mute button's icon.
     */
    fun displayMuteState(state: PlaybackState) {}
    fun displayLanguageSettingsAvailability(languageSettingsAvailable: Boolean) {}
    fun setMuted(muted: Boolean) {}
}
