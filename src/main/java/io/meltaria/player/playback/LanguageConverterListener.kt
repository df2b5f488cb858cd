/*
 * Passes each language-converted event unchanged to the playback's languageConverterListener.
 */
package io.meltaria.player.playback

class LanguageConverterListener(private val playback: ExoPlayerPlayback) : (LanguageConvertedEvent) -> Unit {

    override fun invoke(event: LanguageConvertedEvent) {
        playback.languageConverterListener(event)
    }
}
