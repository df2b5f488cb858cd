package chartstate

/**
 * The athlete chart's two series (points, then price) and the round the chart opens on.
 */
data class ChartUiState(
    val lastFive: ChartSeries,
    val lastGames: ChartSeries,
    val selectedRound: Int
)
