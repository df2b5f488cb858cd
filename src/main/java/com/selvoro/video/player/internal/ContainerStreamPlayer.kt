/*
 * Connects the ads SDK's VideoStreamPlayer interface to a container. The SDK registers callbacks
 * and polls volume and progress. The owner pushes content-complete, user-text and volume events
 * through the notify methods, which pass them to every registered callback. URL loading goes back
 * to the owner through onUrlLoaded, and the ad break and period hooks only log.
 */
package com.selvoro.video.player.internal

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
import io.meltaria.player.components.Container

/**
 * Adapts a Meltaria Container to the stream player interface. Playback controls act on whatever
 * playback the container holds at call time.
 */
internal class ContainerStreamPlayer(
    private val container: Container,
    private val onUrlLoaded: (url: String) -> Unit
) : VideoStreamPlayer {

    /**
     * Callbacks are kept in the order they were added. A callback added twice is notified twice,
     * and removeCallback drops only its first occurrence.
     */
    private val callbacks = mutableListOf<VideoStreamPlayer.VideoStreamPlayerCallback>()

    /**
     * Each notify method loops over the list, so this log line is written once per callback and
     * not at all when none is registered.
     */
    fun notifyContentComplete() {
        callbacks.forEach {
            Logger.info("AndyVideoStreamPlayer", "onContentComplete")
            it.onContentComplete()
        }
    }

    fun notifyUserTextReceived(userText: String) {
        callbacks.forEach {
            it.onUserTextReceived(userText)
        }
    }

    fun notifyVolumeChanged(percentage: Int) {
        callbacks.forEach {
            Logger.info("AndyVideoStreamPlayer", "onVolumeUpdated $percentage")
            it.onVolumeChanged(percentage)
        }
    }

    /**
     * Volume is scaled to a percentage and truncated, so 0.756 gives 75. With no playback the
     * result is 0.
     */
    override fun getVolume(): Int {
        val volume = container.playback?.volume
        val result = if (volume != null)
            (volume * 100).toInt() else 0
        Logger.info("AndyVideoStreamPlayer", "getVolume $result")
        return result
    }

    /**
     * This method only logs and passes the URL to onUrlLoaded. Any real loading is done by the
     * owner's callback.
     */
    override fun loadUrl(url: String, subtitles: MutableList<HashMap<String, String>>) {
        Logger.info("AndyVideoStreamPlayer", "loadUrl $url")
        onUrlLoaded(url)
    }

    override fun seek(time: Long) {
        Logger.warning("AndyVideoStreamPlayer", "seek $time")
    }

    override fun addCallback(callback: VideoStreamPlayer.VideoStreamPlayerCallback) {
        Logger.info("AndyVideoStreamPlayer", "addCallback")
        callbacks.add(callback)
    }

    override fun getContentProgress(): VideoProgressUpdate {
        // If there is no playback, or the position or period time is unknown, the SDK's not-ready
        // value is returned instead of a progress.
        val playback = container.playback ?: return VideoProgressUpdate.VIDEO_TIME_NOT_READY
        // Long.MIN_VALUE marks a real time that is not known yet
        val playbackPositionRealTimeMs =
            playback.positionRealTimeMs.takeIf { it != Long.MIN_VALUE }
                ?: return VideoProgressUpdate.VIDEO_TIME_NOT_READY
        val playbackPeriodRealTimeMs =
            playback.periodRealTimeMs.takeIf { it != Long.MIN_VALUE }
                ?: return VideoProgressUpdate.VIDEO_TIME_NOT_READY

        // Progress is the position measured from the period start, and duration is multiplied by
        // 1000. For example, position 1,000,065,000, period 1,000,000,000 and duration 120.5 give
        // 65,000 ms of 120,500 ms.
        return VideoProgressUpdate(
            playbackPositionRealTimeMs - playbackPeriodRealTimeMs,
            (playback.duration * 1000).toLong()
        )
    }

    override fun onAdBreakEnded() {
        Logger.info("AndyVideoStreamPlayer", "onAdBreakEnded")
    }

    override fun onAdBreakStarted() {
        Logger.info("AndyVideoStreamPlayer", "onAdBreakStarted")
    }

    override fun onAdPeriodEnded() {
        Logger.info("AndyVideoStreamPlayer", "onAdPeriodEnded")
    }

    override fun onAdPeriodStarted() {
        Logger.info("AndyVideoStreamPlayer", "onAdPeriodStarted")
    }

    override fun pause() {
        Logger.info("AndyVideoStreamPlayer", "pause")
        container.playback?.pause()
    }

    override fun removeCallback(callback: VideoStreamPlayer.VideoStreamPlayerCallback) {
        Logger.info("AndyVideoStreamPlayer", "removeCallback")
        callbacks.remove(callback)
    }

    override fun resume() {
        Logger.info("AndyVideoStreamPlayer", "resume")
        container.playback?.play()
    }

    companion object
}
