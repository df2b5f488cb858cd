package app.athletes.model

/**
 * One athlete of the open-market comparison card, already formatted for display.
 */
data class SelectedAthleteModel(
    val athleteId: Int? = null,
    val nameAthlete: String? = null,
    val statusAthleteIcon: Int? = null,
    val athletePrice: String? = null,
    val averageScoreAthlete: String? = null,
    val lastScoreAthlete: String? = null,
    val minimumToValueAthlete: String? = null,
    val athleteClubImage: String? = null,
    val athleteNextGameClubImage: String? = null,
)
