package tornezo.model

/**
 * Open counterpart of ClosedTornezo, with no correct option and no match scores.
 */
data class OpenTornezo(val id: Int, val type: Int, val match: Match, val options: List<Option2>)
