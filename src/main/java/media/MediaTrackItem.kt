package media

/** An audio or subtitle track of the cast media. */
data class MediaTrackItem(val id: Int, val languageCode: String, var selected: Boolean)
