package athleteselectionmodel

/**
 * The athlete whose master-cat link the athlete screen shows; null on the stream hides the link.
 */
data class SelectedAthlete(@JvmField val athleteId: Int)
