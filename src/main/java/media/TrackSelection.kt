/*
 * The cast media's audio and subtitle tracks, kept as two lists.
 */
package media

data class TrackSelection(val audioTracks: List<MediaTrackItem>, val subtitleTracks: List<MediaTrackItem>)
