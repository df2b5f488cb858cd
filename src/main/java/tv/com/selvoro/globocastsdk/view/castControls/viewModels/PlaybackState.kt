package tv.com.selvoro.globocastsdk.view.castControls.viewModels

/** What a play/pause or mute control shows: ON, OFF, or LOADING while its state is unknown. */
enum class PlaybackState {
    ON,
    OFF,
    LOADING
}
