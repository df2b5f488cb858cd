package athletecompareentity

/**
 * One side of an athlete comparison: the athlete, its round score, the score it needs to gain value
 * and its partial valorization.
 */
data class CompareAthlete(
    val name: String,
    val athleteId: Int,
    val clubName: String?,
    val positionAbbreviation: String?,
    val photoUrl: String?,
    val minimumToValue: Double?,
    val score: Double?,
    val partialValorization: Double?
)
