package app.video

/**
 * An class that represents a video with an id, title, duration, and thumbnail.
 */
data class Video(val videoId: Int, val title: String, val duration: String, val thumbnail: String)
