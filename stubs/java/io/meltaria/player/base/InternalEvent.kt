// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.base

enum class InternalEvent(val value: String) {
    WILL_LOAD_SOURCE("willLoadSource"),
    DID_LOAD_SOURCE("didLoadSource"),
    DID_CHANGE_PLAYBACK("didChangePlayback"),
    DID_UPDATE_OPTIONS("didUpdateOptions"),
    DID_CHANGE_ACTIVE_PLAYBACK("didChangeActivePlayback"),
    WILL_SHOW_MEDIA_CONTROL("willShowMediaControl"),
    WILL_HIDE_MEDIA_CONTROL("willHideMediaControl"),
    DID_ENTER_FULLSCREEN("didEnterFullscreen"),
    DID_EXIT_FULLSCREEN("didExitFullscreen"),
    DID_UPDATE_INTERACTING("didUpdateInteracting"),
    DID_ENTER_BACKGROUND("didEnterBackground"),
    DID_ENTER_FOREGROUND("didEnterForeground")
}
