package playback

/** Times in seconds; progress is currentTime / duration. */
data class PlaybackTime(val currentTime: Float, val duration: Float, val progress: Float)
