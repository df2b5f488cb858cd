/*
 * Immutable snapshot of playback state with optional position and duration, compared by value.
 */
package tv.com.selvoro.globocastsdk.api.models

data class PlaybackInfo(val state: State,
                        val position: Float?,
                        val duration: Float?) {
    enum class State {
        PLAYING,
        PAUSED,
        BUFFERING,
        LOADING,
        IDLE,
        UNKNOWN
    }
}
