/*
 * Groups one section's feed items with an optional total label.
 */
package app.feed

data class ScoutByMatchSectionViewModel(
    val items: List<Any>,
    val total: String?
)
