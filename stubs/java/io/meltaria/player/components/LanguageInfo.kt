// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.components

data class LanguageInfo(val language: String, val role: String)

enum class LanguageRole(val value: String) {
    DEFAULT(""),
    AUDIO_DESCRIPTION("audioDescription"),
    CLOSED_CAPTION("closedCaption")
}

enum class AudioLanguage(val value: String) {
    ORIGINAL("original")
}

enum class SubtitleLanguage(val value: String) {
    OFF("off")
}
