/*
 * Drives media playback on a Google Cast receiver through a RemoteMediaClient and reports back to
 * a PlaybackListener, both looked up by key through reference. Commands such as load, play, pause,
 * seek and track switching go straight to the client. remoteMediaClientCallback receives status
 * updates, caches mediaStatus and streamPosition, and turns them into player-state, PlaybackInfo
 * and track-selection events. Getters like currentPlaybackInfo and currentMediaItem read those
 * cached fields, so they lag until the next status arrives. load, updateVolumeState and seekBy
 * swallow any Throwable, so failures there produce no event.
 */
package tv.com.selvoro.chromecastdeviceservice.implementation

import Jm.CustomDataMap
import Kn.map
import Kn.mapTrack
import Mn.MediaItem
import Mn.MediaTrackItem
import Mn.TrackSelection
import Sn.PlaybackListener
import Sn.CastPlayerHolder
import Sn.CastPlayerHolder.CastPlayer
import Tn.VolumeState
import android.net.Uri
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import java.util.Date
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.commons.threading.ThreadDispatcher
import tv.com.selvoro.globocastsdk.commons.weakReferences.WeakReferenceHolder
import tv.com.selvoro.globocastsdk.core.models.CastError

class GoogleCastPlayback(private val castPlayerHolder: CastPlayerHolder): CastPlayer, WeakReferenceHolder<PlaybackListener>(), AnalyticsEventBuilder.DeviceListModelListener {

    /**
     * Looked up on every access rather than stored, so each call sees the client currently held
     * under that key, and null makes every command a no-op.
     */
    private val remoteMediaClient: RemoteMediaClient?
        get() = reference<RemoteMediaClient>("remoteMediaClient")

    override var trackSelection: TrackSelection? = null

    /**
     * Null until the first status, so the first status always counts as a state change and always
     * produces a PlaybackInfo event.
     */
    private var lastPlayerState: Int? = null

    /**
     * Each status update refreshes the cached position and status that seekToFraction,
     * currentPlaybackInfo and currentMediaItem read later.
     */
    internal val remoteMediaClientCallback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            super.onStatusUpdated()
            streamPosition = remoteMediaClient?.approximateStreamPosition
            val mediaStatus = remoteMediaClient?.mediaStatus
            this@GoogleCastPlayback.mediaStatus = mediaStatus
            mediaStatus?.let {
                // updating playback status
                if (lastPlayerState == null || mediaStatus.playerState != lastPlayerState) {
                    // PLAYING right after PAUSED is also reported as onPlaybackResumed; every
                    // state change sends its PlaybackInfo.
                    if (mediaStatus.playerState == MediaStatus.PLAYER_STATE_PLAYING &&
                        lastPlayerState == MediaStatus.PLAYER_STATE_PAUSED) {
                        reference<PlaybackListener>("listener")?.onPlaybackResumed(this@GoogleCastPlayback)
                    }
                    run {
                        // A status that map cannot convert still reaches the listener, as an
                        // UNKNOWN state with both other fields null.
                        val playbackInfo = map(mediaStatus, streamPosition) ?: PlaybackInfo(
                            PlaybackInfo.State.UNKNOWN, null, null)
                        reference<PlaybackListener>("listener")?.onPlaybackInfoChanged(playbackInfo)
                    }
                    // Recorded only after the listener calls, so the PAUSED-to-PLAYING check above
                    // compares against the previous state.
                    lastPlayerState = mediaStatus.playerState
                }

                // updating track selection
                ThreadDispatcher.getInstance().runOnUiThread {
                    // Stays null when the media has no track list, and a null selection is never
                    // announced, so the last known selection is kept.
                    var newTrackSelection: TrackSelection? = null

                    // The same track list is scanned twice; mapTrack returns null for tracks that
                    // do not match the requested type, which mapNotNull drops.
                    mediaStatus?.mediaInfo?.mediaTracks?.toList()?.let { trackList ->

                        // Subtitles
                        val subtitles = trackList.mapNotNull {
                            mapTrack(mediaStatus, it, MediaTrack.TYPE_TEXT, "text/vtt")
                        }

                        // Audios
                        val audios = trackList.mapNotNull {
                            mapTrack(mediaStatus, it, MediaTrack.TYPE_AUDIO, null)
                        }

                        newTrackSelection = TrackSelection(audios, subtitles)
                    }

                    // Compared by equality, so a status that repeats the same tracks and active
                    // states sends no event; the stored value changes on the UI thread, but the
                    // listener is called on a background thread.
                    if (newTrackSelection != null && newTrackSelection != trackSelection) {
                        newTrackSelection?.let {
                            trackSelection = it
                            ThreadDispatcher.getInstance().runOnBackgroundThread {
                                reference<PlaybackListener>("listener")?.onTrackSelectionChanged(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes this as the device-list listener, so AnalyticsEventBuilder calls back into this
     * object.
     */
    val deviceListener = AnalyticsEventBuilder(this)

    // Volume state
    private var volume: Double? = null
    private var mute: Boolean = false
    /**
     * Volume stays null, and mute stays false, until updateVolumeState reads them from a device
     * with audio output.
     */
    override val volumeState: VolumeState
        get() = VolumeState(volume?.toFloat(), mute)

    // Playback info
    private var mediaStatus: MediaStatus? = null
    private var streamPosition: Long? = null

    override fun load(mediaItem: MediaItem) {
        // The receiver media type can be overridden through customData; anything missing or not an
        // Int falls back to MEDIA_TYPE_MOVIE.
        val castMediaType = mediaItem.customData["chromecast_media_type_key"] as? Int ?: MediaMetadata.MEDIA_TYPE_MOVIE
        val metadata = MediaMetadata(castMediaType).apply {
            putString(MediaMetadata.KEY_TITLE, mediaItem.title)
            putString(MediaMetadata.KEY_SUBTITLE, mediaItem.subtitle)
            addImage(WebImage(Uri.parse(mediaItem.imageUrl)))
        }

        // Configure what's a image asset, how thumbnail, title and subtitle will be
        // showed on device's media player
        val mediaInfo = MediaInfo.Builder(mediaItem.contentId)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("application/video-id")
            .setMetadata(metadata)
            .setStreamDuration(mediaItem.duration ?: 0)
            .setCustomData(CustomDataMap().apply {
                // The token goes into custom data, not the content URL, so the receiver gets it
                // alongside contentId.
                put("token", mediaItem.token)

                // Handling config of upa
                mediaItem.fullyWatchedThreshold?.let {
                    val upaData = CustomDataMap()
                    // The threshold is stored as a Long inside a nested "upa" map.
                    upaData.put("fullyWatchedThreshold", it.toLong())
                    put("upa", upaData)
                }

                // Forwarding the remaining custom data entries
                mediaItem.customData.keys.forEach {
                    // Every customData entry is forwarded, including the media type key read
                    // above. A value that put rejects is skipped without stopping the loop.
                    try {
                        put(it, mediaItem.customData[it])
                    } catch (ex: Throwable) {
                        ex.message
                    }
                }
            }).build()

        // A null position starts playback at 0.
        val mediaLoadRequestData = MediaLoadRequestData.Builder()
            .setMediaInfo(mediaInfo)
            .setCurrentTime(mediaItem.position ?: 0).build()

        // Without a client, or if load throws, nothing is loaded and no error reaches the
        // listener.
        try {
            remoteMediaClient?.load(mediaLoadRequestData)
        } catch (ex: Throwable) {
            ex.message
        }
    }

    override val currentMediaItem: MediaItem?
        get() = mediaStatus?.let { playbackMediaStatus ->
            (playbackMediaStatus.mediaInfo)?.let {
                // Rebuilt from the last cached status rather than from the item passed to load.
                // The image URL follows a fixed pattern based on contentId, and the token is
                // always null.
                MediaItem(
                    contentId = it.contentId,
                    title = it.metadata?.getString(MediaMetadata.KEY_TITLE) ?: "",
                    subtitle = it.metadata?.getString(MediaMetadata.KEY_SUBTITLE) ?: "",
                    imageUrl = "https://images.video.example/x720/${it.contentId}.jpg",
                    token = null,
                    position = playbackMediaStatus.streamPosition,
                    duration = it.streamDuration
                )
            }
        }

    override fun setMute(muted: Boolean) { /* intentionally blank */ }

    override fun setVolume(volume: Float) { /* intentionally blank */ }

    /**
     * Treats slot 0 of the active track IDs as the audio track. With active IDs [3, 7] and track
     * 9, it sends [9, 7]; with [3] or [], it sends only [9], so any other active track is dropped.
     * Null active IDs send nothing.
     */
    override fun setAudioTrack(track: MediaTrackItem) {
        val currentTracks: LongArray? = remoteMediaClient?.mediaStatus?.activeTrackIds?.let { currentActiveTrackIds ->
            if (currentActiveTrackIds.size <= 1) {
                longArrayOf(track.id)
            } else if (currentActiveTrackIds.size > 1) {
                val tracks = LongArray(Math.max(currentActiveTrackIds.size, 1))
                (1 until tracks.size).forEach {
                    tracks[it] = currentActiveTrackIds[it]
                }
                tracks[0] = track.id
                tracks
            } else null
        }

        currentTracks?.let {
            remoteMediaClient?.setActiveMediaTracks(it)
        }
    }

    /**
     * Treats slot 1 as the text track and keeps slot 0. With active IDs [3, 7], track 9 sends [3,
     * 9], and a null track sends [3]. With one or no active IDs, it sends [9] or an empty array,
     * which replaces whatever was active.
     */
    override fun setTextTrack(track: MediaTrackItem?) {
        val currentTracks: LongArray? = remoteMediaClient?.mediaStatus?.activeTrackIds?.let { currentActiveTrackIds ->
            if (currentActiveTrackIds.size <= 1) {
                track?.let {
                    longArrayOf(it.id)
                } ?: longArrayOf()
            } else if (currentActiveTrackIds.size > 1) {
                val tracks = LongArray(if (track != null) 2 else 1)
                (0 until tracks.size).forEach {
                    tracks[it] = if (it == 1) track?.id ?: 0L else currentActiveTrackIds[it]
                }
                tracks
            } else null
        }

        currentTracks?.let {
            remoteMediaClient?.setActiveMediaTracks(it)
        }
    }

    /**
     * The listener is notified even when the capability check skips the read, so it then gets the
     * previous values again.
     */
    override fun updateVolumeState() {
        try {
            val castDevice = reference<CastSession>("castSession")?.castDevice

            // Only read the volume when the device has the required capability
            if (castDevice != null && castDevice.hasCapability(CastDevice.CAPABILITY_AUDIO_OUT)) {
                // Each value is read through a fresh lookup of the session.
                volume = reference<CastSession>("castSession")?.volume
                mute = reference<CastSession>("castSession")?.isMute ?: false
            }

            reference<PlaybackListener>("listener")?.onVolumeStateChanged(volumeState)
        } catch (ex: Throwable) {
            ex.message
        }
    }

    /**
     * Uses the live media status but the cached stream position. If map returns null or has no
     * duration, nothing is sent.
     */
    override fun seekToFraction(fraction: Float) {
        val playbackInfo = map(remoteMediaClient?.mediaStatus, streamPosition)
        playbackInfo?.let { currentPlaybackInfo ->
            currentPlaybackInfo.duration?.let { duration ->
                // duration is in seconds, position in ms
                val position: Long = (duration * fraction * 1000).toLong()
                // For a 600 s duration and a fraction of 0.25, the position is 600 × 0.25 × 1000 =
                // 150000 ms.
                val seekOptions = MediaSeekOptions.Builder().setPosition(position).build()
                remoteMediaClient?.seek(seekOptions)
            }
        }
    }

    override fun pause() {
        remoteMediaClient?.pause()
    }

    override fun play() {
        remoteMediaClient?.play()
    }

    override fun stop() {
        remoteMediaClient?.stop()
    }

    override val currentPlaybackInfo: PlaybackInfo?
        get() {
            // requestStatus works asynchronously, so the returned value comes from the last
            // received status, not from this request.
            requestStatus()
            // A caller that reads this right after a seek or load may still get the pre-command
            // state.
            return map(mediaStatus, streamPosition)
        }

    override fun reportError(error: CastError) {
        reference<PlaybackListener>("listener")?.onError(error)
    }

    /**
     * Uses the client's live approximate position instead of the cache, so repeated calls build on
     * the latest estimate.
     */
    override fun seekBy(seconds: Int) {
        try {
            val client = remoteMediaClient
            // The code treats info.position as seconds. From 30.5 s with seconds = -10, the target
            // is 30500 - 10000 = 20500 ms, and RESUME_STATE_UNCHANGED keeps the current play or
            // pause state.
            val playbackInfo = map(client?.mediaStatus, client?.approximateStreamPosition)
            val seekOptions = playbackInfo?.let { info ->
                info.position?.let { position ->
                    MediaSeekOptions.Builder()
                        .setResumeState(MediaSeekOptions.RESUME_STATE_UNCHANGED)
                        .setPosition((position * 1000.0).toLong() + (seconds.toLong() * 1000))
                        .build()
                }
            }
            seekOptions?.let {
                remoteMediaClient?.seek(seekOptions)
            }
        } catch (ex: Throwable) {
            ex.message
        }
    }

    /**
     * Runs on the UI thread; it refreshes streamPosition at once, and the requested status arrives
     * asynchronously through the client's callback.
     */
    private fun requestStatus() {
        Date().time.toString()
        ThreadDispatcher.getInstance().runOnUiThread {
            streamPosition = remoteMediaClient?.approximateStreamPosition
            remoteMediaClient?.requestStatus()
        }
    }
}
