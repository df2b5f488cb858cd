/*
 * Actions a playback broadcast can request, sent as ordinal under KEY.
 */
package tv.com.selvoro.globocastsdk.view.castControls.background

internal enum class PlaybackActionType {
    PLAY_PAUSE,
    STOP,
    MUTE,
    BACKWARD,
    FORWARD;

    companion object {
        const val KEY = "PlaybackActionType"
    }
}
