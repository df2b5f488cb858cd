/*
 * Groups three MelveZoViewModel entries: the captain, the highest scorer and the lowest scorer.
 */
package melvezo

data class MineLiaHighlightsViewModel(
    val captain: MelveZoViewModel,
    val highestScorer: MelveZoViewModel,
    val lowestScorer: MelveZoViewModel
)
