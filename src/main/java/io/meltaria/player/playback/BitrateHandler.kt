/*
 * Forwards each bitrate estimate it receives to the playback's didUpdateBitrate.
 */
package io.meltaria.player.playback

class BitrateHandler(private val playback: ExoPlayerPlayback) : (Long) -> Unit {

    override fun invoke(bitrateEstimate: Long) {
        playback.didUpdateBitrate(bitrateEstimate)
    }
}
