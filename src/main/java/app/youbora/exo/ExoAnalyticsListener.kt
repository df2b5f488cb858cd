/*
 * Gathers playback metrics from the player's analytics callbacks into public mutable fields that
 * other code reads: the last load URI, the latest audio and video codec strings, the latest
 * bitrate estimate, a running byte total and a dropped-frame count. onEvents reacts only to audio
 * being enabled, and only while plugin.flags.b is true, by logging and calling the plugin's
 * skipNextBufferInsideTimePeriod. Nothing here resets the fields.
 */
package app.youbora.exo

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.npaw.youbora.lib6.YouboraLog

class ExoAnalyticsListener(val plugin: YouboraPlugin2) : AnalyticsListener {
    var resourceUrl: String? = null
    var videoCodecs: String? = null
    var audioCodecs: String? = null
    var bitrateEstimate: Long = 0
    var totalBytes: Long = 0
    /**
     * A value of -1 means no dropped-frame report has arrived yet.
     */
    var droppedFrames = -1


    override fun onEvents(
        player: Player,
        events: AnalyticsListener.Events
    ) {
        if (events.contains(AnalyticsListener.EVENT_AUDIO_ENABLED)) {
            if(plugin.flags.b){
                YouboraLog.a_2.a("onEvents: EVENT_AUDIO_ENABLED")
                plugin.skipNextBufferInsideTimePeriod()
            }
        }
    }

    override fun onLoadStarted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // Overwritten at every load start, so this holds the URI of the most recent load of any
        // kind.
        resourceUrl = loadEventInfo.uri.toString()
    }

    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        // Format.codecs is nullable, so this can become null again.
        audioCodecs = format.codecs

    }

    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        videoCodecs = format.codecs
    }

    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        // Bytes add up across callbacks, while the bitrate estimate is replaced each time.
        totalBytes += totalBytesLoaded
        this.bitrateEstimate = bitrateEstimate
    }

    override fun onDroppedVideoFrames(
        eventTime: AnalyticsListener.EventTime,
        droppedFrames: Int,
        elapsedMs: Long
    ) {
        // Moves from -1 to 0 before the first addition, so a first report of 3 frames gives 3
        // rather than 2.
        if (this.droppedFrames < 0) this.droppedFrames = 0
        this.droppedFrames += droppedFrames
    }
}
