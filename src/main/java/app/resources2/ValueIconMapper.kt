package app.resources2

internal object ValueIconMapper {
    // Resource ids for a missing, positive, zero or negative value
    fun iconFor(value: Double?) = when {
        value == null -> 2131099738
        value > 0 -> 2131099741
        // NaN is neither positive nor zero, so it takes the last branch.
        value == 0.0 -> 2131099740
        else -> 2131099739
    }
}
