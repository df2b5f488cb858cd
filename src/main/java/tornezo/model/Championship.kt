package tornezo.model

/**
 * Embedded in Match and ClosedMatch and also held in the valsavio' championship maps.
 */
data class Championship(val id: Int, val name: String, val slug: String)
