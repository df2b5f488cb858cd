package athleteselectionmodel

/** The athlete the header published as selected, by id; coaches are never published. */
data class SelectedAthlete(val athleteId: Int)
