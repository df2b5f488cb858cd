package tornezo.model

/**
 * Adds correctOptionId and a ClosedMatch with final scores to what OpenTornezo holds.
 */
data class ClosedTornezo(val id: Int, val type: Int, val match: ClosedMatch, val options: List<Option2>, val correctOptionId: Int)
