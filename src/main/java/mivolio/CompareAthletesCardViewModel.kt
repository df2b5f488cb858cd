/*
 * Pairs two selected athletes' display data for a side-by-side comparison card.
 */
package mivolio

data class CompareAthletesCardViewModel(
    val athleteOne: SelectedAthletesViewModel,
    val athleteTwo: SelectedAthletesViewModel,
)
