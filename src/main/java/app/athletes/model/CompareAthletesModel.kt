package app.athletes.model

/**
 * The two athletes side by side on the open-market comparison card.
 */
data class CompareAthletesModel(
    val athleteOne: SelectedAthleteModel?,
    val athleteTwo: SelectedAthleteModel?,
)
