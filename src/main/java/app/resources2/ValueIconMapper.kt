package app.resources2

internal object ValueIconMapper {
    // Resource ids for a missing, positive, zero or negative value
    fun iconFor(value: Double?) = when {
        value == null -> R.color.scored_athlete_no_score
        value > 0 -> R.color.scored_athlete_positive_score
        // NaN is neither positive nor zero, so it takes the last branch.
        value == 0.0 -> R.color.scored_athlete_zero_score
        else -> R.color.scored_athlete_negative_score
    }
}
