// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.base

enum class MeltariaOption(val value: String) {
    START_AT("startAt"),
    MEDIA_CONTROL_PLUGINS("mediaControlPlugins"),
    MIN_DVR_SIZE("minDvrSize"),
    POSTER("poster"),
    CHROMELESS("chromeless"),
    LOOP("loop"),
    HANDLE_AUDIO_FOCUS("handleAudioFocus")
}
