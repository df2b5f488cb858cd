package app.history

/**
 * An athlete's points, price, price variance and average for one round.
 */
data class HistoryStats(
    val points: Double,
    val price: Double,
    val variance: Double,
    val average: Double
)
