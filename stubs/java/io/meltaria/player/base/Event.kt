// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.base

enum class Event(val value: String) {
    WILL_PLAY("willPlay"),
    PLAYING("playing"),
    DID_PAUSE("didPause"),
    STALLING("stalling"),
    WILL_STOP("willStop"),
    DID_COMPLETE("didComplete"),
    DID_LOOP("didLoop"),
    WILL_SEEK("willSeek"),
    DID_SEEK("didSeek"),
    DID_UPDATE_POSITION("didUpdatePosition"),
    DID_CHANGE_MEDIA_TYPE("didChangeMediaType"),
    ERROR("error"),
    REQUEST_FULLSCREEN("requestFullscreen"),
    EXIT_FULLSCREEN("exitFullscreen"),
    WATCH_SESSION_END("watchSessionEnd")
}
