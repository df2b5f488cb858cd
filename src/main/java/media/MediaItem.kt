package media

/** The media a cast session plays. */
data class MediaItem(
    val id: String,
    val title: String?,
    val posterUrl: String? = null,
    val description: String? = null,
    val url: String? = null,
    val glbIdToken: String? = null
)
